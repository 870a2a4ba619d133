/*
 * Runs a sign-in dialog where the user types an email or phone number and a password, checks both
 * locally, and passes them to SdkAuthViewModel.login once RecaptchaManager returns a response.
 * onCreateView inflates the Request binding and subscribes to the activity-scoped view model. Its
 * ShowError events become inline field errors plus a SignedInFailedWithErrors log event, and its
 * current country code feeds updateCountry. onViewCreated relies on that binding, so it must run
 * after onCreateView; it caches child views into nullable fields and wires every listener. Input
 * that matches the phone pattern reveals the country flag picker, whose region and formatted code
 * travel in LoginParams; the progress view stays up until reset() is called.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.AuthFailureError
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.Request

/**
 * View references are nullable fields filled in onViewCreated, so before that point every safe
 * call on them does nothing.
 */
class LoginDialogFragment : AppCompatDialogFragment() {

    /**
     * Set by updateCountry from the matching country entry and sent as the country code in
     * LoginParams.
     */
    private var formattedCountryCode: String? = null
    private var emailText: String? = null
    /**
     * Last value passed to updateCountry, sent with the login whether or not a country matched it.
     */
    private var region: String? = null
    private var dialogLayout: View? = null
    private var emailField: EditText? = null
    /**
     * Gets the error background on a failed email or phone check, and its selected state follows
     * the email field's focus.
     */
    internal var emailContainer: View? = null
    private var passwordField: EditText? = null
    /**
     * Gets the error background on a password error, and its selected state follows the password
     * field's focus.
     */
    internal var passwordContainer: View? = null
    private var signInButton: NetflixTextButton? = null
    private var loginHelpButton: NetflixTextButton? = null
    private var progressBar: ProgressBar? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    /**
     * Content that is shown together with the progress bar while a login attempt is running.
     */
    private var formContent: View? = null
    private var recaptchaManager: RecaptchaManager? = null
    /**
     * Flipped by the toggle button; true after the password's transformation method has been
     * cleared.
     */
    private var isPasswordVisible = false
    /**
     * Set to true in onPause and back to false in onResume.
     */
    private var isPaused: Boolean = false
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated throws
     * IllegalArgumentException if it is still null.
     */
    private var binding: Request? = null

    private var progressText: TextView? = null
    private var emailErrorText: TextView? = null
    private var passwordError: TextView? = null
    private var passwordToggleButton: NetflixTextButton? = null
    private var otherOptionButton: NetflixTextButton? = null
    private var viewModel: SdkAuthViewModel? = null
    private var countryFlagPicker: CountryFlagPicker? = null

    /**
     * Reading this property applies the email error state, and it returns Unit, so showError
     * triggers it just by naming it in a when branch. It shows the inline message, swaps in the
     * error background, installs a delegate that announces the message, and moves focus to the
     * field.
     */
    private val emailError: Unit
        get() {
            emailErrorText?.visibility = View.VISIBLE
            emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            emailErrorText?.setText(R.string.error_account_not_found_email_inline)
            emailField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                resources.getString(R.string.error_account_not_found_email_inline),
                resources.getString(R.string.login_email_or_phone_label)
            )
            emailField?.requestFocus()
        }

    /**
     * Same steps as emailError, but with the phone message; both write to the shared email field
     * because one field accepts either input.
     */
    private val phoneError: Unit
        get() {
            emailErrorText?.visibility = View.VISIBLE
            emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            emailErrorText?.setText(R.string.error_account_not_found_phone_inline)
            emailField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                resources.getString(R.string.error_account_not_found_phone_inline),
                resources.getString(R.string.login_email_or_phone_label)
            )
            emailField?.requestFocus()
        }

    /**
     * Sorts a status code into three inline error groups: email, password or phone. Any other code
     * is only passed to Log.NoConnectionError and changes nothing on screen.
     */
    private fun showError(code: StatusCode) {
        when (code) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL,
            StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
            StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> emailError

            StatusCode.ERROR_INCORRECT_PASSWORD,
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.error_incorrect_password_inline)
                passwordField?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_incorrect_password_inline),
                    resources.getString(R.string.login_password_label)
                )
                passwordField?.requestFocus()
            }

            StatusCode.ERROR_UNRECOGNIZED_PHONE,
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> phoneError

            else -> Log.NoConnectionError(TAG, "Unhanlded Status code: " + code.name)
        }
    }

    /**
     * Called by the current country code observer and by switchToPhoneNumberUI, so a country
     * choice and a typed phone number both end up here.
     */
    private fun updateCountry(start: String) {
        region = start
        // When no country id matches start, ignoring case, formattedCountryCode becomes null. A
        // null country list skips the lookup and leaves formattedCountryCode null. region is
        // stored either way.
        formattedCountryCode = viewModel?.countries?.value?.firstOrNull {
            start.equals(it.AuthFailureError(), ignoreCase = true)
        }?.let {
            val countryId = it.AuthFailureError()
            // For a matched entry with a non-null id, builds a PhoneCode from the id,
            // NetworkError() and JSONException()?.NoConnectionError(), with an empty string for
            // either missing value, and keeps its formatted code.
            if (countryId != null) PhoneCode(countryId, it.NetworkError() ?: "", it.JSONException()?.NoConnectionError() ?: "").getFormattedCountryCode() else null
        }
        // The flag is updated with start even when no country entry matched it.
        countryFlagPicker?.updateFlag(start)
    }

    /**
     * formContent and progressBar always share one visibility and dialogLayout takes the opposite,
     * so show=true hides the form and shows the spinner.
     */
    private fun showProgress(show: Boolean) {
        formContent?.visibility = if (show) View.VISIBLE else View.GONE
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        dialogLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun isValidPhoneInput(input: String): Boolean {
        // Accepts only digits, plus, parentheses, dot, hyphen and space, with at least two
        // characters. For example, "+1" passes, "5" fails on length, and "a1" fails the pattern.
        return Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1
    }

    /**
     * Only hides the picker; region and formattedCountryCode keep their last values and are still
     * sent with an email login.
     */
    private fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Prefers the view model's current country id and falls back to the app locale's region. If
     * both are null, updateCountry is skipped. This runs on every edit while the input looks like
     * a phone number.
     */
    private fun switchToPhoneNumberUI() {
        context?.let { ctx ->
            (viewModel?.currentCountryCode?.getValue()?.id ?: viewModel?.getCurrentAppLocale(ctx)?.region())?.let { region ->
                updateCountry(region)
            }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    /**
     * Validation only sets message text and picks a focus target. Because the email check runs
     * second, it wins the focus: a 3-character password with an empty email sets both messages and
     * focuses the email field.
     */
    private fun signIn() {
        // Reset errors.
        emailField?.setError(null)
        passwordField?.setError(null)

        // Store values at the time of the login attempt.
        val email = emailField?.text.toString()
        emailText = email

        val password = passwordField?.text.toString()

        // Check for a valid password.
        var focusView: View? = null
        var cancel = false
        // With MIN_PASSWORD_CHARS at 4, a 3-character password is rejected and a 4-character one
        // passes.
        if (StringUtils.isEmpty(password) || password.length < MIN_PASSWORD_CHARS) {
            passwordError?.setText(R.string.label_password_inline_error)
            focusView = passwordField
            cancel = true
        }

        // Check for a valid email address.
        if (StringUtils.isEmpty(email)) {
            emailErrorText?.setText(R.string.invalid_email)
            focusView = emailField
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            Log.NetworkError(TAG, "There was an error - skipping login and showing error msg")
            focusView?.requestFocus()
        } else {
            progressText?.setText(R.string.login_progress_signing_in)
            // Hide keyboard if visible
            passwordField?.apply {
                // Uses the password field's window token to dismiss the keyboard before the
                // spinner replaces the form.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true)
            Log.NetworkError(TAG, "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha())
            // The login call happens only inside this callback, carrying the callback's response
            // time, token and error with the typed values. If recaptchaManager is null, nothing is
            // sent while the progress view stays shown.
            recaptchaManager?.getRecaptcha(object : RecaptchaManager.RecaptchaResponseCallback {
                override fun onRecaptchaResponse(recaptchaResponse: RecaptchaManager.RecaptchaResponse) {
                    viewModel?.login(
                        LoginParams(
                            email,
                            password,
                            formattedCountryCode,
                            region,
                            false,
                            recaptchaResponse.responseTime,
                            recaptchaResponse.token,
                            recaptchaResponse.error,
                            AuthFailureError.SIZE_320
                        )
                    )
                }
            })
        }
    }

    /**
     * Runs before onViewCreated and sets the binding that onViewCreated requires.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = Request.inflate(inflater, container)
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Get the view model from the activity.
        activity?.let {
            // Scoped to the activity, so this dialog shares state with other screens that get the
            // view model from the same activity.
            viewModel = ViewModelProvider(it, SdkAuthViewModelFactory()).get(SdkAuthViewModel::class.java)
            // Both observers use the fragment as lifecycle owner, so they stay subscribed across
            // view recreation until the fragment itself is destroyed.
            viewModel?.navigateTo?.observe(
                this,
                Observer<SdkAuthViewModel.Event> { event ->
                    when (event) {
                        is SdkAuthViewModel.Event.ShowError -> {
                            // A null status falls back to CommonStatus.UNKNOWN.
                            // Only three values map to inline field errors, but every ShowError
                            // event is logged as a failed password sign-in.
                            val error = event.status ?: CommonStatus.UNKNOWN
                            // This when has no else branch, so any other status gets no inline
                            // error but is still logged below.
                            when (error) {
                                CommonStatus.ERROR_UNRECOGNIZED_EMAIL -> showError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
                                CommonStatus.ERROR_INCORRECT_PASSWORD -> showError(StatusCode.ERROR_INCORRECT_PASSWORD)
                                CommonStatus.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> showError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
                            }
                            // Reports the status code's numeric value and name as the error
                            // details, with AuthType.password.
                            Logger.logEvent(
                                SignedInFailedWithErrors(
                                    ErrorDetails(
                                        error.statusCode.value.toString(),
                                        error.statusCode.name,
                                        true,
                                        null,
                                        null
                                    ),
                                    AuthType.password
                                )
                            )
                        }
                        else -> Unit
                    }
                }
            )
            // Any non-null country change re-runs updateCountry, refreshing region, formatted code
            // and flag.
            viewModel?.currentCountryCode?.observe(
                this,
                Observer { phoneCode ->
                    phoneCode?.let { code -> updateCountry(code.id) }
                }
            )
        }
        return binding?.root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here; the cached view fields still point at the old views.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.NoConnectionError(TAG, "Login is paused" + isPaused)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Puts focus back on the email field each time the dialog returns to the foreground.
        emailField?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        emailField = binding.views.emailField
        passwordField = binding.views.passwordField
        emailContainer = binding.views.emailContainer
        passwordContainer = binding.views.passwordContainer
        // Enforces a minimum dialog width taken from a dimension resource.
        dialogLayout = binding.views.dialogLayout.apply {
            minWidth = resources.getDimensionPixelOffset(R.dimen.login_dialog_width)
        }
        signInButton = binding.views.signInButton
        loginHelpButton = binding.views.loginHelpButton
        formContent = binding.formContent
        // The spinner is looked up by id on the root view rather than through a binding field.
        progressBar = binding.root()?.findViewById<ProgressBar>(R.id.loading_view)
        progressText = binding.progressText
        passwordToggleButton = binding.views.passwordToggleButton
        passwordError = binding.views.passwordError
        emailErrorText = binding.views.emailError
        recaptchaDisclaimer = binding.views.recaptchaDisclaimer
        otherOptionButton = binding.views.otherOptionButton
        countryFlagPicker = binding.views.countryFlagPicker.apply {
            setOnClickListener {
                activity?.let {
                    // Opens the country selector only when no fragment with this tag is already
                    // shown, so repeated taps do not stack copies. The selector starts from the
                    // current country id or, failing that, the locale region.
                    if (it.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
                        val countryCode = viewModel?.currentCountryCode?.getValue()?.id
                            ?: viewModel?.getCurrentAppLocale(it)?.region()
                        CountrySelectorTakeoverDialogFragment.newInstance(countryCode)
                            .show(it.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
                    }
                }
            }
        }

        emailField?.requestFocus()

        // Set initial state of background.
        emailContainer?.isSelected = emailField?.hasFocus() ?: false
        emailField?.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                emailContainer?.isSelected = hasFocus
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Show the country picker while the input looks like a phone number.
                    if (isValidPhoneInput(s.toString())) switchToPhoneNumberUI() else switchToEmailUI()
                }
            })
        }

        passwordContainer?.isSelected = passwordField?.hasFocus() ?: false
        passwordField?.apply {
            // Reads hasFocus() again rather than using the listener's parameter; both give the
            // same value here.
            onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                passwordContainer?.isSelected = passwordField?.hasFocus() ?: false
            }
            // Sign in when the keyboard's done action is pressed.
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the done action signs in; returning false for other actions leaves them
                    // to default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        signIn()
                        return true
                    }
                    return false
                }
            })
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit hides the password error text; the email error has no matching
                    // reset in this dialog.
                    passwordError?.visibility = View.GONE
                }
            })
        }

        passwordToggleButton?.setOnClickListener {
            if (!isPasswordVisible) {
                // A null transformation shows the password as plain text; the cursor is then moved
                // to the end of the text.
                passwordField?.transformationMethod = null
                passwordField?.apply { setSelection(text?.length ?: 0) }
                passwordToggleButton?.setText(R.string.login_password_hide_label)
                isPasswordVisible = true
            } else {
                passwordField?.transformationMethod = PasswordTransformationMethod()
                passwordField?.apply { setSelection(text?.length ?: 0) }
                passwordToggleButton?.setText(R.string.login_password_show_label)
                isPasswordVisible = false
            }
        }

        binding.views.signInButton.setOnClickListener {
            // An under-length password makes the error visible here, and signIn still runs. signIn
            // then fills in the message text and stops before login.
            if (passwordField?.text.toString().length < MIN_PASSWORD_CHARS) {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordContainer?.requestFocus()
                passwordField?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // Announces the length error as the field's text and the label as its
                        // hint.
                        info.text = getString(R.string.label_password_inline_error)
                        info.hintText = getString(R.string.login_password_label)
                    }
                }
            }
            signIn()
        }

        // Attaches a listener to the login help button to take the user to
        // the login help page in a browser.
        binding.views.loginHelpButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, LOGIN_HELP_URL)
            activity?.let {
                // Resolving first means startActivity only runs when some activity can handle the
                // view intent, which avoids ActivityNotFoundException.
                if (intent.resolveActivity(it.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
        binding.views.helpButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, helpUri)
            activity?.let {
                if (intent.resolveActivity(it.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
        // Exists only while the fragment is attached to an activity; without it the disclaimer
        // stays hidden and sign-in never reaches login.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.let {
            it.visibility = if (recaptchaManager != null && recaptchaManager!!.canDoRecaptcha()) View.VISIBLE else View.GONE
            // Expanding the disclaimer hides the form and shows otherOptionButton.
            it.setOnExpandListener {
                // Hide the sign-in form while the disclaimer is expanded.
                emailContainer?.visibility = View.GONE
                passwordContainer?.visibility = View.GONE
                signInButton?.visibility = View.GONE
                loginHelpButton?.visibility = View.GONE
                otherOptionButton?.visibility = View.VISIBLE
            }
        }
        // Restores the form hidden by the disclaimer's expand listener and re-runs the
        // disclaimer's learn-more setup.
        otherOptionButton?.setOnClickListener {
            emailContainer?.visibility = View.VISIBLE
            passwordContainer?.visibility = View.VISIBLE
            signInButton?.visibility = View.VISIBLE
            loginHelpButton?.visibility = View.VISIBLE
            otherOptionButton?.visibility = View.GONE
            recaptchaDisclaimer?.setupClickableLearnMore()
        }
    }

    /**
     * The only call in this class that turns the progress view off and brings back the form after
     * a login attempt.
     */
    fun reset() {
        showProgress(false)
    }

    companion object {
        /**
         * Shared by signIn and the sign-in button's own length check.
         */
        const val MIN_PASSWORD_CHARS = 4
        /**
         * Help pages opened in a browser by the two help buttons; LOGIN_HELP_URL exposes the first
         * one.
         */
        private val loginHelpUri = Uri.parse("http://www.streaming-service.example/loginhelp?appsource=android")
        private val helpUri = Uri.parse("http://www.streaming-service.example/help?appsource=android")

        val TAG = "LoginFragment_TAG"

        val LOGIN_HELP_URL: Uri
            get() = loginHelpUri
    }

    /**
     * Installed on a field after an error so accessibility services read the error as the field's
     * text and the label as its hint. It replaces whatever delegate the field had before.
     */
    class LoginErrorAccessibilityDelegate(private val errorText: String, private val hintText: String) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.text = errorText
            info.hintText = hintText
        }
    }
}
