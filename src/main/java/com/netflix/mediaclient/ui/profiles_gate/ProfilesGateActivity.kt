/*
 * Hosts the profile gate: it adds ProfilesGateFragment and reacts to events from two
 * activity-scoped view models. ProfilesGateViewModel events finish the activity, start the
 * identity creation activity, open the PIN dialog, toggle the fragment's progress or show error
 * dialogs. ProfilePinViewModel events drive that dialog and may also finish the activity. Both
 * fragments are looked up by fixed string tags, so a missing fragment turns the call into a no-op.
 * The profile list is refreshed on every resume and after a successful identity creation result.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ParseError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.e.send
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R

/**
 * Activity where a profile may be picked or created.
 */
internal class ProfilesGateActivity : SdkBaseActivity() {

    /**
     * Scoped to this activity through ViewModelProvider(this), so it survives configuration
     * changes; it is set in onCreate before onResume reads it.
     */
    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var pinViewModel: ProfilePinViewModel
    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory()).get(ProfilesGateViewModel::class.java)
        // The observer is lifecycle-bound, so events are delivered only while this activity is at
        // least started.
        viewModel.navigateTo.observe(this) {
            when (it) {
                ProfilesGateViewModel.Event.Close -> finish()
                is ProfilesGateViewModel.Event.NavigateToHandleFlow -> {
                    Log.NetworkError(TAG, "showHandleCreationFlow and wait for activity result")
                    // The result comes back through onActivityResult, where request code 1001 is
                    // treated as the identity creation flow.
                    IdentityActivity.startIdentityCreationActivity(this)
                }
                is ProfilesGateViewModel.Event.ShowPinDialog ->
                    ProfilePinDialogFragment.newInstance(it.profile.profileGuid)
                        .show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
                is ProfilesGateViewModel.Event.ShowLoading -> {
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)?.showProgress(true)
                }
                is ProfilesGateViewModel.Event.ShowError -> {
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)
                    ?.showProgress(false)
                    // The status is mapped to a StatusCode. Two codes get their own dialogs and
                    // every other code gets a generic dialog whose action refreshes the profile
                    // list.
                    when(it.status.ParseError()) {
                        StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                            // The only button runs killApp, so this dialog ends the app instead of
                            // returning to the gate.
                            displayServiceAgentDialog(getString(R.string.error_title_login_required),
                                getString(R.string.nflx_membership_changed_error) + StringUtils.lineBreak +
                                        getString(R.string.error_code, send.JSONException(
                                            StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)),
                                getString(R.string.label_ok),
                                Runnable { killApp("Log in required") }, false)
                        }
                        // This dialog has two buttons: the first logs out through the view model
                        // and the second refreshes the profile list to try again.
                        StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {
                            displayServiceAgentDialog(getString(
                                R.string.error_maturity_rating_title),
                                getString(R.string.error_maturity_rating_message)+ StringUtils.lineBreak+
                                        StringUtils.lineBreak + getString(R.string.error_code, send.JSONException(
                                    StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)),
                                getString(R.string.logout_confirmation_dialog_cta),
                                Runnable { viewModel.logout() },
                                getString(R.string.error_cta_try_again),
                                Runnable { viewModel.refreshProfilesList() }, false)
                        }
                        else -> {
                            // Uses the event's localized message when present, else the generic
                            // switch-profile error string.
                            displayServiceAgentDialog(it.localizedMessage
                                ?: getString(R.string.nflx_switch_profile_error),
                                Runnable { viewModel.refreshProfilesList() }, true) }
                    }

                    // Runs for every ShowError event after whichever dialog was chosen, passing
                    // the raw status with ErrorType.identity.
                    ParseError.AuthFailureError.JSONException(ErrorType.identity, it.status, true)
                }
            }
        }
        // This is a second view model with the same activity scope, which lets
        // ProfilePinDialogFragment and this activity share its events.
        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory()).get(ProfilePinViewModel::class.java)
        pinViewModel.navigateTo.observe(this) {
            // Close, NavigateToHandleCreationFlow and Loading are compared by equality, while
            // ShowError is matched by type because it carries a status. Any other event is
            // ignored.
            when {
                // The dialog is dismissed before finish(); if it is not found, the activity still
                // finishes.
                it == ProfilePinViewModel.Event.Close -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.dismiss()
                    finish()
                }
                // Unlike Close, the activity stays open: the identity activity starts on top and
                // the dialog is dropped.
                it == ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    IdentityActivity.startIdentityCreationActivity(this)
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.dismiss()
                }
                // The list is refreshed before the still-open dialog shows the error for the given
                // status.
                it is ProfilePinViewModel.Event.ShowError -> {
                    viewModel.refreshProfilesList()
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.handlePinError(it.status)
                }
                it == ProfilePinViewModel.Event.Loading -> {
                    (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.showProgress(true)
                }
            }
        }

        // The observers are registered before the content view and fragment exist, and every
        // lookup tolerates a missing fragment.
        setContentView(R.layout.profiles_gate_activity)
        // On recreation the fragment manager restores ProfilesGateFragment under its tag, so it is
        // added only on first creation; commitNow makes it findable by tag at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ProfilesGateFragment.newInstance(), "ProfilesGateFragment_TAG")
                .commitNow()
        }
    }

    /**
     * super is not called, so the back button never finishes this activity.
     */
    override fun onBackPressed() {
        // no-op
    }
    override fun onResume() {
        // This runs on every resume, including the first one after onCreate and a return from the
        // identity or PIN flows, and before super.onResume().
        viewModel.refreshProfilesList()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and result codes other than OK or CANCELED for 1001, are ignored.
        when (requestCode) {
            // Result of the identity creation flow.
            1001 -> when(resultCode) {
                Activity.RESULT_OK -> viewModel.refreshProfilesList()
                // A cancelled identity flow hides the progress indicator that ShowLoading may have
                // left visible.
                Activity.RESULT_CANCELED -> (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)
                    ?.showProgress(false)
            }
        }
    }

    companion object {
        /**
         * Holds the ProfileGateReason enum name as a String, not the enum itself.
         */
        const val EXTRA_REASON = "reason"
        const val TAG = "ProfilesGateActivity"

        /**
         * Launch Screen.
         * @param context Calling context
         * @param reason Optional reason code, added to the intent as [EXTRA_REASON].
         */
        fun startProfilesGatesActivity(context: Context, reason: ProfileGateReason? = null) {
            val i = Intent(context, ProfilesGateActivity::class.java).apply {
                // The flags are replaced rather than combined. NEW_TASK lets a non-activity
                // context such as an application context start this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (reason != null) {
                    // When reason is null the extra is omitted entirely, so readers must handle
                    // its absence.
                    putExtra(EXTRA_REASON, reason.name)
                }
            }
            context.startActivity(i)
        }
    }
}
