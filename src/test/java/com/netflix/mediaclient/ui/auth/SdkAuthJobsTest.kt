/*
 * Starts the SDK with no one signed in, builds the SdkAuthActivity from the intent the start asks
 * for, passes the welcome dialog and works the login dialog's fields. The helpers find dialog
 * fragments by their tags, type into the login fields and read the inline error texts only while
 * they are visible. Each test checks the outcome from the server in the screen that opens next, in
 * a refusal dialog or in an inline error, and checks the user state. The server's NgpLogin handler
 * can be replaced to see whether a sign-in was sent at all.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.closeAll
import com.netflix.nfgsdk.internal.nextStarted
import com.netflix.nfgsdk.internal.settle
import com.netflix.nfgsdk.internal.startSdk
import com.netflix.nfgsdk.internal.userAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServerRule
import java.time.Duration

/** J4 and J5 from the SDK's start with no one signed in: the sign-in screen the start opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SdkAuthJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Closed in closeScreens after each test.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Both are set by loginDialog, which every test calls first.
     */
    private lateinit var agent: UserAgent
    private lateinit var screen: SdkAuthActivity

    @After
    fun closeScreens() {
        closeAll(opened)
        settle()
    }

    /**
     * Waits until the fragment with this tag has a view, since dialogs are added after the main
     * looper runs.
     */
    private fun dialog(tag: String): View {
        awaitMain { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** Starts the SDK, opens the sign-in screen the start asks for and passes its welcome dialog. */
    private fun loginDialog(): View {
        // With no one signed in, the start must ask for SdkAuthActivity, which is built from that
        // intent.
        agent = startSdk().userAgent
        val intent = nextStarted()
        assertEquals(SdkAuthActivity::class.java.name, intent.component!!.className)
        screen = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().also { opened += it }.get()
        // The welcome dialog's button leads on to the login dialog.
        dialog(WelcomeDialogFragment.TAG).requireViewById<View>(R.id.button).performClick()
        return dialog(LoginDialogFragment.TAG)
    }

    /**
     * A null login leaves the login field as it is; the password is always set before the click.
     */
    private fun View.signIn(login: String?, password: String) {
        login?.let { requireViewById<EditText>(R.id.login_email).setText(it) }
        requireViewById<EditText>(R.id.login_password).setText(password)
        requireViewById<View>(R.id.login_action_btn).performClick()
    }

    /**
     * Returns the text only while the view is visible, so a hidden error reads as null.
     */
    private fun View.shown(id: Int) = requireViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun emailAndPasswordSignInLeadsToTheProfileGate() {
        loginDialog().signIn("player@example.com", "secret-1")
        // A good sign-in starts the profile gate and finishes the sign-in screen, with the profile
        // still to be chosen.
        assertEquals(ProfilesGateActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(true, screen.isFinishing)
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.userState)
    }

    @Test
    fun countryCodePickedFromTheListGoesWithThePhoneNumber() {
        val login = loginDialog()
        // Digits in the login field make the country picker appear.
        login.requireViewById<EditText>(R.id.login_email).setText("555")
        val picker = login.requireViewById<View>(R.id.country_picker)
        assertEquals(View.VISIBLE, picker.visibility)
        picker.performClick()
        val list = dialog(CountrySelectorTakeoverDialogFragment.TAG).requireViewById<RecyclerView>(R.id.recyclerView)
        // The picker's list fills in after it opens; the server's country list has 4 rows here.
        awaitMain { list.childCount == 4 }
        val countries = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("United States (+1)", countries[0].requireViewById<TextView>(R.id.text).text.toString())
        countries.first { it.requireViewById<TextView>(R.id.text).text.startsWith("United Kingdom") }.performClick()
        // Picking a row closes the picker.
        awaitMain { screen.supportFragmentManager.findFragmentByTag(CountrySelectorTakeoverDialogFragment.TAG) == null }
        // The number is finished after the pick, which keeps the picked code. The lapsed account's number is
        // +44 5550102: found, and refused as inactive in a dialog, not in the field.
        login.signIn("5550102", "secret-2")
        // The lapsed account is refused in an AlertDialog.
        awaitMain { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog().requireViewById<TextView>(android.R.id.message).text.toString()
        // The refusal text is the login_failed_message string filled with the
        // inactive-subscription status's AuthFailureError() value.
        assertEquals(app.getString(R.string.login_failed_message, StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION.AuthFailureError()), refusal)
        assertEquals(null, login.shown(R.id.email_inline_error))
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
    }

    @Test
    fun refusedSignInsAreToldInTheirFields() {
        val login = loginDialog()
        // The reCAPTCHA disclaimer shows exactly once in the dialog.
        assertEquals(1, login.allViews.count { it.id == R.id.recaptcha_notbot }) // the disclaimer once
        login.signIn("player@example.com", "wrong-pass")
        // A wrong password is shown under the password field.
        awaitMain { login.shown(R.id.password_inline_error) != null }
        assertEquals(app.getString(R.string.error_incorrect_password_inline), login.shown(R.id.password_inline_error))
        login.signIn("nobody@example.com", "secret-1")
        // An unknown email gets the email version of the not-found message.
        awaitMain { login.shown(R.id.email_inline_error) == app.getString(R.string.error_account_not_found_email_inline) }
        login.signIn("5559999", "secret-1")
        // An unknown phone number gets the phone version in the same field.
        awaitMain { login.shown(R.id.email_inline_error) == app.getString(R.string.error_account_not_found_phone_inline) }
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
    }

    @Test
    fun shortPasswordIsRefusedWithoutAskingTheServer() {
        var sent = false
        // The replaced handler only records that a sign-in arrived.
        standIn.server.register("NgpLogin") { sent = true; null }
        val login = loginDialog()
        login.signIn("player@example.com", "abc")
        // The clock moves on 1 s so that a request, if one were made, would have time to go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A 3-character password is refused in its field before anything is sent.
        assertEquals(app.getString(R.string.label_password_inline_error), login.shown(R.id.password_inline_error))
        assertFalse(sent)
    }
}
