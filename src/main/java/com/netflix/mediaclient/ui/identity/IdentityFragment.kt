/*
 * Drives the screen where a player creates or edits a game handle, backed by an activity-scoped
 * IdentityViewModel. Profile data arrives through viewModel.profile and fills the header, the
 * title, the description and the first value of the input. Each edit runs through
 * onHandleTextChanged: local length and regex rules are checked first, and only text that passes
 * them is sent to the view model for a server availability check. Results come back as uiEvents
 * and are shown by showHandleError or showHandleAvailable, which also decide whether saving is
 * allowed. Saving goes through handleSave, and its result goes to handleSetHandleResult, which
 * either finishes the activity or shows a dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.util.ServerError
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ParseError
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

class IdentityFragment : NetflixFragment() {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: ParseError
    /**
     * Assigned only when the fragment is attached to an activity; every observer and click handler
     * below assumes it is set.
     */
    private lateinit var viewModel: IdentityViewModel
    /**
     * The last profile emitted, kept so onHandleTextChanged can tell when the typed text is just
     * the player's current handle.
     */
    private var userProfile: UserProfile? = null
    /**
     * False after a state restore, so the profile observer does not overwrite text the user had
     * already typed with the stored handle.
     */
    private var isFirstCreate = true

    /** Set when the handle check should be run again once the network is restored. */
    var handleCheckPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ParseError.inflate(inflater, container)

        // Activity-scoped view model.
        activity?.let {
            viewModel = ViewModelProvider(it, IdentityViewModelFactory())[IdentityViewModel::class.java]
        }
        // A non-null savedInstanceState means the view is being recreated, for example after
        // rotation.
        isFirstCreate = savedInstanceState == null

        // Maps each availability status to one of three kinds of display: a validation error
        // counts as invalid characters; moderation, unavailable and unknown count as taken;
        // network and server failures use HIDE_ERROR, which shows no message and leaves Save
        // enabled because availability could not be decided. A null status or any other status
        // changes nothing.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is IdentityViewModel.Event.HandleAvailabilityResult -> {
                    event.status?.let { status ->
                        when (status.status) {
                            JSONException.Ok -> showHandleAvailable()
                            JSONException.ValidationError -> showHandleError(
                                status,
                                IdentityViewModel.HandleCheckError.INVALID_CHAR
                            )

                            JSONException.ModerationError,
                            JSONException.UnavailableError,
                            JSONException.Unknown -> showHandleError(
                                status,
                                IdentityViewModel.HandleCheckError.NOT_AVAILABLE
                            )

                            JSONException.NetworkError,
                            JSONException.ServerInternalError,
                            JSONException.ServerUnavailableError -> showHandleError(
                                status,
                                IdentityViewModel.HandleCheckError.HIDE_ERROR
                            )

                            else -> { /* do nothing */
                            }
                        }
                    }
                }

                is IdentityViewModel.Event.SetHandleResult -> handleSetHandleResult(event.status)
                else -> {}
            }
        }

        // Runs on each profile emission, including null, in which case only the description part
        // below is updated.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            userProfile = profile
            profile?.let {
                binding.profileHeader.profileName.text = it.profileName
                binding.profileHeader.profileHandle.text = getString(R.string.game_handle_hint)
                binding.profileHeader.profileHandleContainer.visibility = View.VISIBLE
                if (isFirstCreate) {
                    binding.handleEditText.setText(it.fullHandle)
                }
                activity?.let { activity ->
                    Glide.with(activity).load(it.avatarUrl).into(binding.profileHeader.avatar)
                }
                // An empty or null fullHandle means the player has no handle yet, so the create
                // wording is used; otherwise the manage wording is used.
                binding.saveButton.text = if (it.fullHandle.isNullOrEmpty()) {
                    getText(R.string.handle_creation_button_text)
                } else {
                    getText(R.string.manage_handle_save_button)
                }
                // The same title text also serves as the toolbar's content description, so screen
                // readers read the title.
                with(
                    if (it.fullHandle.isNullOrEmpty()) {
                        getText(R.string.create_game_handle_title)
                    } else {
                        getText(R.string.manage_game_handle_title)
                    }
                ) {
                    binding.toolbar.contentDescription = this
                    binding.toolbar.title = this
                }
            }

            // Also runs for a null profile, which falls back to the creation text with an empty
            // profile name.
            val descriptionId = if (profile?.fullHandle.isNullOrEmpty()) {
                R.string.handle_creation_description_text
            } else {
                R.string.handle_management_description_text
            }
            val htmlText = getString(descriptionId, profile?.profileName ?: "")
            // The string resource is treated as HTML, so markup in it is rendered instead of shown
            // as text.
            val description = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            binding.descriptionText.text = description
            // The interstitial is linked only while the player has no handle.
            if (profile?.fullHandle.isNullOrEmpty()) {
                binding.descriptionText.setOnClickListener { showInterstitial() }
            }
            // Input listeners are attached inside the profile observer, so edits are only acted on
            // once a profile emission has arrived.
            binding.handleEditText.addTextChangedListener(HandleTextWatcher(this))
            binding.handleEditText.setOnFocusChangeListener { _, hasFocus -> onHandleFocusChanged(hasFocus) }
        }
        // Called after both observers are registered.
        viewModel.fetchProfilesList()

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        binding.saveButton.setOnClickListener { handleSave() }
        // The input's counter limit comes from the same maxLength that onHandleTextChanged
        // enforces.
        binding.handleInputLayout.counterMaxLength = viewModel.maxLength
        return binding.root
    }

    /**
     * Decides the input state for the current text, with the rules checked in order: empty, too
     * short, too long, bad characters, equal to the current handle, and otherwise a server check.
     * For example, if the current handle is "Gamer" and the user types "gamer", the text passes
     * the length and regex rules, and the case-insensitive match then marks it available without a
     * network request.
     */
    fun onHandleTextChanged(currentText: String) {
        binding.characterCounter.text =
            getString(R.string.handle_character_counter, currentText.length.toString())
        // Any availability check for earlier text is cancelled before the new text is judged.
        viewModel.cancelHandleAvailabilityCheck()

        when {
            // Empty input clears the status text and disables Save without reporting an error.
            currentText.isEmpty() -> {
                viewModel.cancelHandleAvailabilityCheck()
                showHelperOrError("", false)
                binding.statusText.setTextColor(
                    resources.getColor(
                        R.color.primary_text_color,
                        null
                    )
                )
                binding.handleInputContainer.setBackgroundResource(R.drawable.handle_input_text_background)
                binding.progressIndicator?.visibility = View.GONE
                binding.saveButton.apply {
                    isEnabled = false
                }
            }

            // Each local failure builds a ValidationError result with alert fields for the regex
            // validation status code, so showHandleError treats it like a server result. The
            // result is also framed by the start and end validation session calls.
            currentText.isNotEmpty() && currentText.length < viewModel.minLength -> {
                viewModel.startValidateInputCLSession()
                val alertField = viewModel.createAlertFieldsWithErrorCodeForCL(
                    StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                )
                val status = CheckHandleAvailabilityRequest.Result(
                    JSONException.ValidationError,
                    alertField
                )
                showHandleError(status, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(status)
            }

            // This is true for any length above maxLength. For example, with a maxLength of 16, a
            // 17-character entry lands here, while a 16-character one goes on to the regex check.
            currentText.length >= viewModel.maxLength + 1 -> {
                val alertField = viewModel.createAlertFieldsWithErrorCodeForCL(
                    StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                )
                val status = CheckHandleAvailabilityRequest.Result(
                    JSONException.ValidationError,
                    alertField
                )
                viewModel.startValidateInputCLSession()
                showHandleError(status, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                viewModel.endValidateInputCLSession(status)
            }

            // Reached only for text within the length limits, so the regex decides only which
            // characters are allowed.
            !currentText.matches(viewModel.regex) -> {
                val alertField = viewModel.createAlertFieldsWithErrorCodeForCL(
                    StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()
                )
                val status = CheckHandleAvailabilityRequest.Result(
                    JSONException.ValidationError,
                    alertField
                )
                viewModel.startValidateInputCLSession()
                showHandleError(status, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                viewModel.endValidateInputCLSession(status)
            }

            // Reached only by text that passed every local rule. A case-insensitive match with the
            // existing handle needs no server check.
            userProfile?.fullHandle?.equals(currentText, true) == true -> {
                showHandleAvailable()
            }

            else -> {
                // Shows a neutral checking state with the spinner on and Save disabled until the
                // result comes back through uiEvents.
                showHelperOrError(
                    getString(R.string.handle_checking_text),
                    false
                )
                binding.statusText.setTextColor(
                    resources.getColor(
                        R.color.primary_text_color,
                        null
                    )
                )
                binding.handleInputContainer.setBackgroundResource(R.drawable.handle_input_text_background)
                binding.progressIndicator?.visibility = View.VISIBLE
                binding.saveButton.apply {
                    isEnabled = false
                }
                viewModel.checkHandleAvailability(currentText)
            }
        }
    }

    private fun handleSetHandleResult(result: SetHandleRequest.Result?) {
        // The button and progress bar are reset first, whatever the outcome, which undoes the busy
        // state that handleSave set.
        binding.saveButton.isEnabled = true
        binding.progressBar.visibility = View.GONE
        // handleSave sets the scale to 0 to hide the label while the progress bar shows; 1
        // restores it.
        binding.saveButton.textScaleX = 1f
        result?.also {
            when (it.status) {
                // On success, the activity gets RESULT_OK with an empty Intent and closes.
                JSONException.Ok -> activity?.also {
                    val data = Intent()
                    it.setResult(Activity.RESULT_OK, data)
                    it.finish()
                }

                JSONException.NetworkError -> {
                    val message = getString(R.string.error_no_network_title)
                    val action = getString(R.string.error_no_network_message)
                    showErrorDialog(message, action)

                    com.netflix.mediaclient.ParseError.NetworkError(
                        ErrorType.network,
                        "error_set_handle_no_network",
                        CommonStatus.NETWORK_ERROR,
                        true
                    )
                }

                JSONException.ServerInternalError,
                JSONException.ServerUnavailableError -> {
                    val message = getString(R.string.error_login_failure_unknown_title)
                    val action = getString(R.string.error_login_failure_unknown_message)
                    showErrorDialog(message, action)

                    com.netflix.mediaclient.ParseError.NetworkError(
                        ErrorType.network,
                        "error_set_handle_server_unavailable",
                        CommonStatus.SERVER_ERROR,
                        true
                    )
                }

                else -> {
                    // For other statuses, the server's alert fields supply the title, message and
                    // button label, with local strings used for any missing part.
                    val alertField = it.alertFields
                    (activity as? NetflixActivity)?.also { activity ->
                        val title = alertField?.title?.localizedStringFields?.value
                            ?: getString(R.string.handle_error_dialog_title)
                        var message = alertField?.message?.localizedStringFields?.value
                            ?: getString(R.string.handle_error_dialog_message_generic)
                        val errorCode = alertField?.errorCode?.toInt()
                        // Only the three public-handle error codes are recognised; any other code,
                        // or none, adds no code line to the message.
                        val statusCode = when (errorCode) {
                            StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR

                            StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_MODERATION_ERROR

                            StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value ->
                                StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR

                            else -> null
                        }
                        statusCode?.apply {
                            // Debug builds show the enum name and others show the numeric value.
                            // For example, a moderation error adds a line with the error_code text
                            // and that code.
                            message += StringUtils.lineBreak +
                                    getString(
                                        R.string.error_code,
                                        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) this.toString() else this.value.toString()
                                    )
                        }

                        val actions = alertField?.dismissAction?.label?.localizedStringFields?.value
                            ?: getString(R.string.label_ok)

                        // The dialog is only shown when the host is a NetflixActivity.
                        activity.displayServiceAgentDialog(
                            title,
                            message,
                            actions,
                            { onServiceErrorAction() },
                            true
                        )
                    }
                    com.netflix.mediaclient.ParseError.NoConnectionError(
                        ErrorType.network,
                        "error_set_handle_server_other",
                        alertField?.errorCode ?: StatusCode.UNKNOWN.value.toString()
                    )
                }
            }
        }
    }

    /**
     * Whether to send depends on the boolean from ServerError.AuthFailureError(activity).
     */
    private fun handleSave() {
        val isNetworkAvailable = ServerError.AuthFailureError(activity)
        if (isNetworkAvailable) {
            // Sends the text exactly as typed; the result comes back as a SetHandleResult event.
            viewModel.setHandle(binding.handleEditText.text.toString())
            binding.progressBar.visibility = View.VISIBLE
            binding.saveButton.isEnabled = false
            binding.saveButton.textScaleX = 0f
        } else {
            // The other case feeds a NetworkError result with no alert fields through the normal
            // result handler, so it shows the same no-network dialog as a failed request.
            handleSetHandleResult(
                SetHandleRequest.Result(
                    JSONException.NetworkError,
                    null,
                    null
                )
            )
        }
    }

    /**
     * The message comes from the server's localized alert text when present, otherwise from a
     * local string chosen by the error kind. NOT_AVAILABLE uses the else branch.
     */
    private fun showHandleError(
        status: CheckHandleAvailabilityRequest.Result?,
        error: IdentityViewModel.HandleCheckError
    ) {
        val message: String = status?.alertFields?.message?.localizedStringFields?.value
            ?: when (error) {
                IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(
                    R.string.handle_error_dialog_message_short,
                    viewModel.minLength
                )

                IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(
                    R.string.handle_error_dialog_message_long,
                    viewModel.maxLength
                )

                IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
                // HIDE_ERROR produces an empty message, no error styling and an enabled Save
                // button, so the player can still try to save.
                IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
                else -> getString(R.string.handle_error_not_available)
            }
        showHelperOrError(message, true)
        if (error != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.handleInputContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.statusText.setTextColor(
                resources.getColor(
                    R.color.handle_input_text_border_error,
                    null
                )
            )
            binding.saveButton.isEnabled = false
        } else {
            binding.saveButton.isEnabled = true
        }
        // The spinner is hidden in every case because a result, local or remote, has arrived.
        binding.progressIndicator?.visibility = View.GONE
    }

    private fun onNavigationClick() {
        activity?.onBackPressed()
    }

    /**
     * Switches the input's padding between two layouts: one while it is focused or holds text, and
     * one while it is empty and unfocused.
     */
    private fun onHandleFocusChanged(hasFocus: Boolean) {
        if (hasFocus || binding.handleEditText.text != null && binding.handleEditText.text!!.isNotEmpty()) {
            // Sizes are converted from dp to pixels with the system display metrics. For example,
            // at a density of 2.0, 8dp becomes 16px and 16dp becomes 32px.
            val topPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val horizontalPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            binding.handleInputLayout.setPadding(
                horizontalPadding,
                topPadding,
                horizontalPadding,
                topPadding
            )
        } else {
            // When empty and unfocused, the padding is 16dp left, 4dp top, 6dp right and 16dp
            // bottom.
            val edgePadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val topPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            val rightPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    6f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            binding.handleInputLayout.setPadding(
                edgePadding,
                topPadding,
                rightPadding,
                edgePadding
            )
        }
    }

    private fun showInterstitial() {
        // Does nothing when the fragment is detached.
        activity?.supportFragmentManager?.let {
            InterstitialDialogFragment().show(it, InterstitialDialogFragment.TAG)
        }
    }

    private fun onServiceErrorRetry() {

    }

    private fun onServiceErrorAction() {
    }

    /**
     * Writes the text to the status view and to exactly one of the layout's helper or error slots,
     * clearing the other so both are never shown at once.
     */
    private fun showHelperOrError(text: String, showError: Boolean) {
        binding.statusText.text = text
        if (showError) {
            binding.handleInputLayout.helperText = null
            binding.handleInputLayout.error = text
        } else {
            binding.handleInputLayout.helperText = text
            binding.handleInputLayout.error = null
        }
    }

    /**
     * Marks the text as available and is the only success path here that enables Save.
     */
    private fun showHandleAvailable() {
        showHelperOrError(
            getString(R.string.handle_available_text),
            false
        )
        binding.handleInputContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.statusText.setTextColor(
            resources.getColor(
                R.color.handle_input_text_border_available,
                null
            )
        )
        binding.progressIndicator?.visibility = View.GONE
        binding.saveButton.isEnabled = true
    }

    /**
     * A null title falls back to the generic handle error title. The retry callback is passed to
     * the dialog.
     */
    private fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            { onServiceErrorRetry() },
            true
        )
    }

    companion object {
        const val TAG = "IdentityFragment"

        /**
         * Creates the fragment with no arguments; the profile is loaded through the view model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }

    /**
     * Runs the handle check again for the current input when the network is restored
     * after a check was left pending.
     */
    fun onNetworkChange() {
        // Re-running goes through onHandleTextChanged, so the full set of local rules is applied
        // again before any server check.
        if (handleCheckPending) {
            onHandleTextChanged(binding.handleEditText.text.toString())
        }
    }
}
