/*
 * Builds the in-game menu screen: it inflates the view binding, gets an activity-scoped
 * MenuSettingsViewModel and renders what its profiles, navigation events, esn and
 * achievement-count LiveData emit. Click listeners hand off to private companion helpers that take
 * the fragment as a parameter. A Loading event dims and disables the content and shows the
 * spinner, and hideLoadingScreen undoes this when profiles arrive or a refresh fails. The host
 * activity calls onActivityBackPressed, onHandleUpdated and onNetworkChange. The viewModel field
 * is assigned in onCreateView, so the public methods that touch it are only usable after the view
 * has been created.
 */
package com.netflix.mediaclient.ui.menu

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.icu.text.MessageFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.e.NetworkError
import com.netflix.games.achievements.values
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.NoConnectionError
import com.netflix.mediaclient.ParseError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.`Request$ResourceLocationType` as ResourceLocationType
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.AuthFailureError
import com.netflix.mediaclient.util.JSONException
import com.netflix.mediaclient.util.ServerError
import com.netflix.mediaclient.util.shouldSample
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding

class MenuFragment : NetflixFragment() {
    /**
     * The helpers live in the companion and take the fragment explicitly; as members of the
     * companion they can still read the fragment's private fields such as viewModel, binding and
     * menuCl.
     */
    companion object : NoConnectionError("MenuFragment") {
        const val TAG = "MenuFragment"

        fun newInstance() = MenuFragment()

        private fun openIdentityCreation(fragment: MenuFragment, it: View) {
            fragment.activity?.let {
                IdentityActivity.startIdentityCreationActivity(it)
            }
        }

        /**
         * The host activity is finished right after starting the profiles gate, so backing out of
         * the gate does not return to this menu.
         */
        private fun openProfilesGate(fragment: MenuFragment, it: View) {
            fragment.activity?.let {
                fragment.startActivity(Intent(it, ProfilesGateActivity::class.java))
                it.finish()
            }
        }

        /**
         * The profiles gate is started only when the current profile passes the Logger check, but
         * the activity is finished in every case, including when there is no current profile.
         */
        private fun onBackClick(fragment: MenuFragment, it: View) {
            fragment.viewModel.currentProfile?.let { profile ->
                if (Logger.NoConnectionError(profile)) {
                    fragment.startActivity(Intent(fragment.activity, ProfilesGateActivity::class.java))
                }
            }
            fragment.activity?.let {
                it.finish()
            }
        }

        /**
         * Handles one-shot navigation and error events from viewModel.navigateTo; each branch
         * works on its own, and the branches that need an activity or context do nothing while the
         * fragment is detached.
         */
        private fun handleEvent(fragment: MenuFragment, it: MenuSettingsViewModel.Event) {
            when (it) {
                MenuSettingsViewModel.Event.Close -> {
                    fragment.activity?.finish()
                }
                is MenuSettingsViewModel.Event.ShowProfileSwitchOfflineError -> {
                    fragment.context?.let { context ->
                        val builder = AlertDialog.Builder(
                            context,
                            R.style.CustomAlertDialogStyle
                        ).setTitle(fragment.resources.getText(R.string.error_offline_switch_profile_title))
                            .setMessage(fragment.resources.getText(R.string.error_offline_switch_profile_message))
                            .setPositiveButton(android.R.string.ok, null)
                        JSONException.NoConnectionError(builder)

                        ParseError.NoConnectionError(
                            ErrorType.network,
                            "error_offline_profile_switch",
                            StatusCode.NETWORK_ERROR.AuthFailureError().toString()
                        )
                    }
                    // Only the spinner is hidden here; the content keeps the alpha and enabled
                    // state that the Loading event gave it.
                    fragment.loadingView?.visibility = View.INVISIBLE
                }
                is MenuSettingsViewModel.Event.ShowLogoutError -> {
                    // The backend message goes only to the log, while the user sees the localized
                    // generic logout error string.
                    val toastText =
                        "Unable to log user out, message from backend ${it.message}"
                    Log.NetworkError(TAG, toastText)

                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getText(R.string.nflx_logout_error),
                        Toast.LENGTH_LONG
                    ).show()
                    // The event's status is forwarded together with the identity error type.
                    ParseError.JSONException(ErrorType.identity, it.status, true)
                }
                is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
                    Log.NetworkError(
                        TAG,
                        "unable to fetch latest profiles from server"
                    )
                    Toast.makeText(
                        fragment.context,
                        fragment.resources.getText(R.string.error_no_network_message),
                        Toast.LENGTH_LONG
                    ).show()
                    // Restores full opacity and input so the menu stays usable after a failed
                    // refresh.
                    fragment.hideLoadingScreen()
                    ParseError.NoConnectionError(
                        ErrorType.network,
                        "error_no_network_message",
                        StatusCode.NETWORK_ERROR.AuthFailureError().toString()
                    )
                }
                is MenuSettingsViewModel.Event.ShowPinDialog -> {
                    // The PIN dialog is attached to the activity's support fragment manager, so it
                    // belongs to the activity rather than to this fragment.
                    fragment.activity?.let { activity ->
                        ProfilePinDialogFragment.newInstance(it.profile.profileGuid)
                            .show(activity.supportFragmentManager, "ProfilePinDialogFragment_TAG")
                    }
                }
                is MenuSettingsViewModel.Event.ShowHandleCreationFlow -> {
                    fragment.activity?.let { activity ->
                        IdentityActivity.startIdentityCreationActivity(activity)
                    }
                }
                is MenuSettingsViewModel.Event.ShowInAppWebView -> {
                    fragment.activity?.let { activity ->
                        AccountWebViewActivity.startActivity(activity, it.url)
                    }
                }
                // Dims the content to 40% opacity and disables it; hideLoadingScreen sets alpha
                // back to 1 and re-enables it.
                MenuSettingsViewModel.Event.Loading -> {
                    fragment.binding.menuContent.alpha = 0.4f
                    fragment.binding.menuContent.isEnabled = false

                    fragment.loadingView?.visibility = View.VISIBLE
                }
                // Unlike the other branches, requireContext throws if the fragment is detached
                // when this event arrives.
                MenuSettingsViewModel.Event.ShowTokenError -> {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.inapp_webview_autologin_token_failure,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        /**
         * Waits for an esn value before building the URL; the observer removes itself on the first
         * emission, so one click requests exactly one token even if esn changes later.
         * viewLifecycleOwner throws if the view does not exist.
         */
        private fun openUrlWithToken(fragment: MenuFragment, it: View) {
            val esnData = fragment.viewModel.esn
            esnData.observe(fragment.viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(esn: String?) {
                    esnData.removeObserver(this)
                    val url = shouldSample.NetworkError(fragment.requireContext())
                    // The base url is computed before the token request, and the callback combines
                    // it with the token and the possibly null esn.
                    fragment.viewModel.fetchAutoLoginTokenAndOpenUrlInApp { token ->
                        shouldSample.NoConnectionError(url, token, esn, true)
                    }
                }
            })
        }

        /**
         * Both gameId and appVersion may be null, the latter when the fragment has no context; the
         * current profile's ucid, also nullable, is passed along with the URL.
         */
        private fun openCommunityGuidelines(fragment: MenuFragment, it: View) {
            val url = shouldSample.NoConnectionError(
                "https://help.example/legal/gamescommunityguidelines",
                gameId = ResourceLocationType.NetworkError()?.NetworkError(),
                appVersion = fragment.context?.let {
                    AuthFailureError.ParseError(
                        it
                    )
                })
            ExternalLinkActivity.startActivity(
                fragment.requireActivity(),
                url,
                fragment.viewModel.currentProfile?.ucid
            )
        }

        /**
         * Built the same way as the community guidelines link but from the help base URL.
         */
        private fun openHelp(fragment: MenuFragment, it: View) {
            val url = shouldSample.NoConnectionError(
                "https://help.example/help?",
                gameId = ResourceLocationType.NetworkError()?.NetworkError(),
                appVersion = fragment.context?.let {
                    AuthFailureError.ParseError(
                        it
                    )
                })
            ExternalLinkActivity.startActivity(
                fragment.requireActivity(),
                url,
                fragment.viewModel.currentProfile?.ucid
            )
        }

        /**
         * A long press reveals the app version and ESN rows; returning true consumes the gesture
         * so no click is delivered afterwards.
         */
        private fun onEsnLongClick(
            fragment: MenuFragment,
            it: View
        ): Boolean {
            with(fragment) {
                binding.helpSection.gameAppVersionText.visibility =
                    View.VISIBLE
                binding.helpSection.esnText.visibility =
                    View.VISIBLE
            }
            return true
        }

        private fun openAchievements(fragment: MenuFragment, it: View) {
            // The tap is logged before the achievements screen is opened.
            fragment.menuCl.logAchievementsTapped()
            AchievementsActivity.startAchievementsActivity(fragment.requireActivity())
        }

        /**
         * Logout only runs from the positive button; Cancel passes a null listener, so it just
         * dismisses the dialog.
         */
        private fun showSignOutDialog(fragment: MenuFragment, it: View) {
            fragment.activity?.let { activity ->
                val builder = AlertDialog.Builder(
                    activity,
                    R.style.CustomAlertDialogStyle
                )
                    .setTitle(R.string.logout_confirmation_dialog_title)
                    .setMessage(R.string.logout_confirmation_dialog_message)
                    .setNegativeButton(R.string.label_cancel, null)
                    .setPositiveButton(R.string.logout_confirmation_dialog_cta
                    ) { _: DialogInterface?, _: Int -> fragment.viewModel.logout() }
                JSONException.NoConnectionError(builder)
            }
        }
    }

    private lateinit var binding: MenuFragmentBinding
    private lateinit var viewModel: MenuSettingsViewModel
    private lateinit var signOutSetting: NetflixTextButton
    private lateinit var switchProfileButton: NetflixTextButton
    /**
     * Nullable because it comes from findViewById on the inflated root, and every use goes through
     * safe calls.
     */
    private var loadingView: ProgressBar? = null
    /**
     * Passed into the view model factory; because the provider is scoped to the activity, the
     * factory and this repo are only used when the activity has no MenuSettingsViewModel yet.
     */
    private val achievementsRepo: AchievementsRepo = NetworkError.NetworkError.NoConnectionError()
    /**
     * Built once per fragment instance with the session id read at construction time.
     */
    private val menuCl: MenuCL = MenuCL(
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    fun fetchProfilesList() {
        viewModel.fetchProfilesList()
    }

    /**
     * Reverses the Loading event: full opacity, content enabled, spinner GONE.
     */
    fun hideLoadingScreen() {
        binding.menuContent.alpha = 1f
        binding.menuContent.isEnabled = true

        loadingView?.visibility = View.GONE
    }

    /** Called when back is pressed in the host activity. */
    fun onActivityBackPressed() {
        viewModel.currentProfile?.let {
            if (Logger.NoConnectionError(it)) {
                startActivity(Intent(activity, ProfilesGateActivity::class.java))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MenuFragmentBinding.JSONException(inflater, container)
        loadingView = binding.root.findViewById(R.id.loading_view)
        activity?.let {
            // Scoping to the activity means this fragment shares the view model, and its LiveData
            // state, with anything else in the same activity that asks for it.
            viewModel = ViewModelProvider(
                it,
                MenuSettingsViewModelFactory(achievementsRepo)
            )[MenuSettingsViewModel::class.java]
        }

        // Runs on every profiles emission; the loading screen is hidden even when the emitted list
        // is null.
        viewModel.profiles.observe(viewLifecycleOwner) {
            if (it != null) {
                // Strings are loaded in the locale resolved for the current context
                val language = com.netflix.games.ParseError
                    .NoConnectionError(binding.root.context)
                    .NetworkError()
                    .JSONException()
                // A copy is made so that setting the locale does not change the fragment's own
                // resources configuration.
                val config = Configuration(resources.configuration)
                config.setLocale(language)
                val localizedContext = binding.root.context.createConfigurationContext(config)
                val localizedResources = localizedContext.resources

                viewModel.currentProfile?.let { profile ->
                    with(binding.values) {
                        avatar.showImage(profile.avatarUrl)

                        // Without a handle, the container is shown only when handleConfiguration
                        // explicitly says a handle is required; a null configuration hides it.
                        if (profile.fullHandle.isNullOrEmpty()) {
                            contentDescription = localizedResources.getString(
                                R.string.accessibility_select_profile_formatter,
                                profile.profileName
                            )
                            // The visible texts come from the fragment's resources, while the
                            // content descriptions come from localizedResources.
                            profileHandle.text = getText(R.string.game_handle_hint)
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_icon_edit,
                                    null
                                )
                            )
                            profileHandleContainer.visibility =
                                if (profile.handleConfiguration?.isHandleRequired == true
                                ) View.VISIBLE else View.GONE
                        } else {
                            contentDescription = localizedResources.getString(
                                R.string.accessibility_select_profile_with_handle_formatter,
                                profile.profileName,
                                profile.fullHandle
                            )
                            profileHandle.text = profile.fullHandle
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.ic_icon_game_controller,
                                    null
                                )
                            )
                            profileHandleContainer.visibility = View.VISIBLE
                        }
                        profileName.text = profile.profileName
                        // The name is hidden from accessibility services because the enclosing
                        // content description already announces it.
                        profileName.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
                    }

                    with(binding.handleButton) {
                        text = if (profile.fullHandle.isNullOrEmpty())
                            getText(R.string.menu_create_game_handle_button)
                        else
                            getText(R.string.menu_manage_game_handle_button)
                    }
                }
            }
            hideLoadingScreen()
        }
        // Loads the profiles list, then also starts an asynchronous refresh; the profiles observer
        // above handles whatever either one emits.
        fetchProfilesList()
        refreshProfilesListAsync()

        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            handleEvent(this, event)
        }

        // The icon comes from the host package's own application info; getPackageInfo throws
        // NameNotFoundException if the package cannot be found.
        activity?.packageName?.let { apiPackage ->
            val packageInfo = activity?.packageManager?.getPackageInfo(
                apiPackage,
                PackageManager.GET_META_DATA
            )
            packageInfo?.applicationInfo?.icon?.let { icon: Int ->
                binding.appIcon.setImageResource(icon)
            }
        }

        with(binding.handleButton) {
            setOnClickListener { openIdentityCreation(this@MenuFragment, it) }
        }

        // Kept in a field so updateButtonStates can toggle it whenever connectivity changes.
        switchProfileButton = binding.EventSender.also {
            it.setOnClickListener { openProfilesGate(this@MenuFragment, it) }
        }

        with(binding.appIcon) {
            setOnClickListener { onBackClick(this@MenuFragment, it) }
        }

        with(binding.AuthFailureError) {
            setOnClickListener { openCommunityGuidelines(this@MenuFragment, it) }
        }

        with(binding.NoConnectionError) {
            setOnClickListener { openUrlWithToken(this@MenuFragment, it) }
        }

        with(binding.valueOf) {
            setOnClickListener { openHelp(this@MenuFragment, it) }
        }

        signOutSetting =
            binding.ServerError.also { it.setOnClickListener { showSignOutDialog(this@MenuFragment, it) } }

        viewModel.esn_2

        // Rewrites the ESN label on every emission, including when the row is still hidden.
        viewModel.esn.observe(viewLifecycleOwner, Observer { esn -> binding.helpSection.esnText.text = getString(R.string.label_help_esn, esn)})

        with(binding.helpSection.ngpUserVer) {
            setOnLongClickListener { onEsnLongClick(this@MenuFragment, it) }
            // The SDK version row also acts as the long-press target that reveals the ESN and app
            // version rows.
            text = getString(
                R.string.label_help_sdk_version,
                viewModel.ngpVersion
            )
        }

        activity?.let { act ->
            binding.helpSection.gameAppVersionText.text =
                act.getString(
                    R.string.label_help_game_app_version,
                    viewModel.getGameAppVersion(act.applicationContext)
                )
        }

        // The achievements group is wired up only when this check passes; otherwise it keeps its
        // layout defaults and no count is fetched.
        if (values.NetworkError.ParseError()) {
            with(binding.achievementCount.achievementCountGroup) {
                AccessibilityUtils.setAccessibilityRoleDescription(
                    this,
                    AccessibilityUtils.RoleDescription.BUTTON
                )
                setOnClickListener { openAchievements(this@MenuFragment, it) }
            }

            with(binding.achievementCount) {
                // distinctUntilChanged drops repeated equal values, so an identical count does not
                // redraw the views.
                viewModel.achievementCount.distinctUntilChanged().observe(viewLifecycleOwner) {
                    // The group is shown only when the value used as "total" is above zero; for
                    // example, unlocked 3 and total 10 fill both named arguments of the label,
                    // while a total of 0 hides the group.
                    if (it.ParseError() > 0) {
                        achievementCountGroup.visibility = View.VISIBLE
                        achievementCountGroup.contentDescription =
                            MessageFormat.format(
                                getString(R.string.achievement_count_label_with_count_a11y),
                                mapOf(
                                    "unlocked" to it.NoConnectionError(),
                                    "total" to it.ParseError()
                                )
                            )
                        achievementCount.text =
                            com.netflix.mediaclient.util.a.NoConnectionError.NetworkError(
                                R.string.achievement_count_unlock_over_total,
                                requireContext(),
                                "unlocked" to it.NoConnectionError().toString(),
                                "total" to it.ParseError().toString()
                            )
                    } else {
                        achievementCountGroup.visibility = View.GONE
                    }
                }

                // Fetched after the observer is attached, so the first result gets rendered.
                viewModel.fetchAchievementCount()
            }
        }

        // Sets the initial enabled state; afterwards only onNetworkChange updates it.
        updateButtonStates()

        return binding.root
    }

    /**
     * Sign-out and profile switching are disabled while offline, and both buttons must already be
     * assigned in onCreateView before this runs.
     */
    private fun updateButtonStates() {
        val isOnline: Boolean = ServerError.AuthFailureError(activity)
        signOutSetting.isEnabled = isOnline
        switchProfileButton.isEnabled = isOnline
    }

    fun onHandleUpdated() {
        // Called by the host after a handle change so the header and handle button pick up the new
        // handle.
        viewModel.refreshProfilesList()
    }

    fun onNetworkChange() {
        updateButtonStates()
    }

    /**
     * Stays false through the first onResume, so the fetch already made in onCreateView is not
     * repeated; it is never reset, so every resume after the first pause fetches again.
     */
    private var wasPaused = false
    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Reload the profiles list when returning after a pause
        if (wasPaused) {
            fetchProfilesList()
        }
    }

    fun refreshProfilesListAsync() {
        // Unlike fetchProfilesList, this calls the view model's asynchronous refresh variant.
        viewModel.refreshProfilesListAsync()
    }
}
