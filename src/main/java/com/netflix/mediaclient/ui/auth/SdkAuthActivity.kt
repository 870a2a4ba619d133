/*
 * Runs the SDK sign-in steps as dialogs over one activity, led by navigation events from
 * SdkAuthViewModel. onCreate first checks the intent for a "reason" extra, then calls
 * checkAuthStatus and observes navigateTo. handleNavigationEvent turns each event into the welcome
 * dialog, the login dialog, ProfilesGateActivity, an error path or finish(). Dialogs are looked up
 * by tag in supportFragmentManager, so a repeated event reuses a dialog instead of stacking a
 * second one. The companion's start methods build the launching intents, and the second adds the
 * "reason" extra that handleProfileGateIntent reads.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.nfgsdk.R

class SdkAuthActivity : SdkBaseActivity() {

    /**
     * The value that getNetflixActivityName returns.
     */
    private val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    /**
     * Set in onCreate before the observer is attached, so every navigation handler runs with it
     * set.
     */
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate()")

        // Handle profile gate intents immediately
        handleProfileGateIntent(intent)

        DeviceInfo.logDevice()
        DeviceInfo.logScreen(this)

        val viewModelFactory = SdkAuthViewModelFactory()
        // ViewModelProvider scoped to this activity returns the existing SdkAuthViewModel when
        // there is one, so the factory only builds the first instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SdkAuthViewModel::class.java)

        viewModel.checkAuthStatus()

        // Start observing navigation events from the ViewModel
        viewModel.navigateTo.observe(this) { event -> handleNavigationEvent(event) }

        // Touches outside the window do not finish the activity, so the dialogs cannot be left
        // that way.
        setFinishOnTouchOutside(false)
    }

    override fun onDestroy() {
        log("onDestroy() activity")
        super.onDestroy()
    }

    override fun onPause() {
        log("onPause()")
        super.onPause()
    }

    override fun onResume() {
        log("onResume()")
        super.onResume()
    }

    override fun finish() {
        log("finishing activity...")
        super.finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleProfileGateIntent(intent)
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return netflixActivityName
    }

    private fun showWelcomeDialog() {
        // The tag check keeps a repeated WELCOME event, such as one coming through the
        // device-requirements callback, from adding a second welcome dialog.
        if (supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) == null) {
            val dialog = WelcomeDialogFragment()
            // A non-cancelable dialog is not closed by back presses or outside touches.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, WelcomeDialogFragment.TAG)
        }
    }

    private fun showLoginDialog() {
        // The welcome dialog is dismissed first so that only the login dialog stays visible.
        val welcomeDialog =
            supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as? WelcomeDialogFragment
        welcomeDialog?.also {
            it.dismiss()
        }
        var dialog = supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG)
        // A login dialog that is already showing gets reset() instead of a new instance.
        when (dialog) {
            null -> {
                dialog = LoginDialogFragment()
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, LoginDialogFragment.TAG)
            }

            else -> {
                (dialog as? LoginDialogFragment)?.reset()
            }
        }
    }

    private fun handleProfileGateIntent(intent: Intent) {
        // The key matches the one written by startSdkAuthActivityForProfileGate.
        val profileGateName = intent.getStringExtra("reason")
        profileGateName?.let {
            // valueOf throws IllegalArgumentException for a string that is not a constant name;
            // the companion writes reason.name, and that value always parses back.
            val reason = ProfileGateReason.valueOf(it)
            ProfilesGateActivity.startProfilesGatesActivity(this, reason)
            // finish() does not return early, so onCreate keeps running after this call.
            finish()
        }
    }

    private fun handleNavigationEvent(event: SdkAuthViewModel.Event) {
        log("VM navigate event $event")
        when (event) {

            is SdkAuthViewModel.Event.NavigateTo -> {
                val destination = event.destination
                log("launchDialog $destination")
                when (destination) {
                    SdkAuthViewModel.AuthFlow.WELCOME -> {

                        // Special case to show the device not compatible dialog.
                        if (!DeviceInfo.meetsRequirements()) {
                            // The fourth argument is a callback that opens the welcome dialog, so
                            // the flow still goes on after this notice.
                            displayServiceAgentDialog(
                                getString(R.string.ngp_device_requirements_not_met_title),
                                getString(R.string.npg_device_requirements_not_met_message),
                                getString(R.string.label_ok),
                                { showWelcomeDialog() },
                                true
                            )
                        } else {
                            showWelcomeDialog()
                        }
                    }

                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        showLoginDialog()
                    }

                    SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                        log("showProfilesGate and finish activity")
                        // Unlike handleProfileGateIntent, this intent carries no reason extra.
                        startActivity(Intent(this, ProfilesGateActivity::class.java))
                        finish()
                    }

                    else -> Log.NetworkError(TAG, "Flow ${destination.name} is not handled yet.")
                }
            }

            // On the login flow either request an app update or show the login dialog with the error;
            // any other flow closes the activity.
            is SdkAuthViewModel.Event.ShowError -> {
                log("showErrorDialog and launch flow: ${event.destination} error: ${event.status}")
                when (event.destination) {
                    SdkAuthViewModel.AuthFlow.LOGIN -> {
                        if (event.status == CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED) {
                            Log.NetworkError(TAG, "Starting onAppUpdateRequired workflow")
                            // onAppUpdateRequired is called only when this chain yields a non-null
                            // value; otherwise nothing else happens here and the activity stays
                            // open.
                            val api = com.netflix.mediaclient.service.`Request$ResourceLocationType`.NetworkError()?.valueOf()
                            api?.onAppUpdateRequired()
                        } else {
                            // The login dialog is shown or reset first, so any dialog from
                            // handleErrors appears on top of it.
                            showLoginDialog()
                            handleErrors(event.status)
                        }
                    }
                    else -> {
                        // Any flow other than LOGIN closes the activity on error.
                        this@SdkAuthActivity.finish()
                    }
                }
            }

            is SdkAuthViewModel.Event.Close -> {
                log("VM navigate close event")
                finish()
            }

            else -> {}
        }
    }

    /**
     * The login dialog shows an unknown email or phone and a wrong password in its fields; any other
     * failure is told in a dialog, with the server's message when it has one for the user.
     */
    private fun handleErrors(status: Status?) {
        // A null status or an inline code returns without a dialog; for example,
        // ERROR_INCORRECT_PASSWORD leaves the message to the login dialog alone.
        if (status == null || status.ParseError() in INLINE_ERRORS) return
        // takeIf gives null when JSONException() is false, so the server text is used only when
        // that check passes and NetworkError() is non-null; otherwise a formatted string built
        // from the status code is used.
        val message = status.NetworkError()?.takeIf { status.JSONException() }
            ?: getString(R.string.login_failed_message, status.ParseError().AuthFailureError())
        displayServiceAgentDialog(getString(R.string.login_failed_title), message, getString(R.string.label_ok), null, true)
    }

    companion object {
        const val TAG = "SdkAuthActivity"

        /**
         * Codes that handleErrors skips, since the login dialog shows them in its fields.
         */
        private val INLINE_ERRORS = setOf(StatusCode.ERROR_UNRECOGNIZED_EMAIL, StatusCode.ERROR_INCORRECT_PASSWORD,
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)

        private fun log(text: String) = Log.NetworkError(TAG, text)

        fun startSdkAuthActivity(context: Context) {
            val intent = Intent(context, SdkAuthActivity::class.java )
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity; Android rejects
            // startActivity from such a context without it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The enum name is stored so that handleProfileGateIntent can rebuild the reason with
            // valueOf.
            intent.putExtra("reason", reason.name)
            context.startActivity(intent)
        }
    }
}
