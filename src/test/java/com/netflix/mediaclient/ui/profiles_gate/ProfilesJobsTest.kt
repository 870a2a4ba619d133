/*
 * Exercises profile flows after a sign-in that chooses no profile: the profile gate, the PIN
 * dialog, gamer handle checks and claims, an account refresh and an offline switch. Most waits go
 * through idleUntil, which moves the main looper's clock on between checks so delayed work runs
 * without waiting in real time. Activities are built with open and recorded in opened, and
 * closeScreens closes them after each test. The gate's profiles are found as ProfileView children
 * of its root layout, and pick clicks the one whose name matches.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.netflix.android.api.events.NetflixSdkEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.closeAll
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule
import java.time.Duration

/** J6–J9 from the SDK's start, signed in: the profile gate, the PIN, the gamer handle, the account refresh. */
@RunWith(RobolectricTestRunner::class)
class ProfilesJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()

    /** Waits as awaitMain does, moving the main looper's clock on 10 ms a round. */
    private fun idleUntil(condition: () -> Boolean) = awaitMain {
        // Each failed check moves the looper on 10 ms and returns false, so awaitMain tries again
        // until its 20 s real-time limit.
        condition() || run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); false }
    }

    private fun <T : Any> agent(type: Class<T>): T {
        var agent: T? = null
        // The null-safe chain keeps polling while the platform is not yet up, and stops once an
        // agent of the given type is returned.
        idleUntil { agent = NetflixPlatformProvider.getNetflixPlatform()?.NetworkError()?.NoConnectionError(type); agent != null }
        return agent!!
    }

    /**
     * A null profileGuid signs in without choosing a profile, so the gate has a choice to make.
     */
    private fun signIn(): UserAgent = signIn(startSdk(), profileGuid = null)

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Screens opened here are closed after each test, so the SDK's count of its screens starts at zero. */
    @After
    fun closeScreens() {
        closeAll(opened)
    }

    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type).setup().also { opened += it }.get()

    private fun gate() = open(ProfilesGateActivity::class.java)

    private fun profileViews(gate: Activity): List<ProfileView> {
        var views = emptyList<ProfileView>()
        idleUntil {
            val root = gate.requireViewById<android.view.ViewGroup>(R.id.constraintLayoutRoot)
            // Only ProfileView children count; the list stays empty, and polling goes on, until
            // the gate has added them.
            views = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ProfileView>()
            views.isNotEmpty()
        }
        return views
    }

    /**
     * first() throws when no profile has that name, which fails the test.
     */
    private fun pick(gate: Activity, name: String) = profileViews(gate).first { it.profileName.text == name }.performClick()

    @Test
    fun gateListsTheAccountsProfilesWithoutKidsAndOpensAnOpenOne() {
        val userAgent = signIn()
        val gate = gate()
        // The account holds three profiles, as the refresh test shows, but the gate lists only
        // these two.
        assertEquals(listOf("Alex", "Sam"), profileViews(gate).map { it.profileName.text.toString() })
        pick(gate, "Alex")
        idleUntil { gate.isFinishing }
        assertEquals("PROF-0001", userAgent.currentProfileGuid)
        // The gamer profile id comes back from the server built from the GUID: PROF-0001 gives
        // gamer-PROF-0001.
        assertEquals("gamer-PROF-0001", userAgent.currentProfile!!.gamerProfileId)
    }

    @Test
    fun pinLockedProfileOpensWithItsPinOnlyAndTheGameHearsOnlyTheChange() {
        val sdk = startSdk()
        val userAgent = signIn(sdk, profileGuid = null)
        val heard = mutableListOf<NetflixSdkEvent.Type>()
        // Every event type is recorded so the test can check which ones the game receives.
        sdk.registerEventReceiver { heard += it.type }
        val gate = gate() as ProfilesGateActivity
        pick(gate, "Sam")
        // Looked up by tag on each call; the !! fails the test if the dialog is gone.
        val pin = { gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")!!.requireView() }
        idleUntil { gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")?.view != null }
        // Events from the earlier steps are dropped, so only those caused by entering the PIN
        // remain.
        heard.clear()
        // A wrong PIN shows the error icon and message, chooses no profile and sends the game
        // nothing.
        pin().requireViewById<EditText>(R.id.pin_input).setText("0000")
        idleUntil { pin().requireViewById<View>(R.id.pin_ic_input_error).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.label_pin_error), pin().requireViewById<TextView>(R.id.pin_message).text.toString())
        assertEquals(null, userAgent.currentProfileGuid)
        assertEquals(emptyList<NetflixSdkEvent.Type>(), heard)
        // The right PIN chooses PROF-0002 and finishes the gate, and USER_STATE_CHANGED is heard
        // only after that.
        pin().requireViewById<EditText>(R.id.pin_input).setText("1234")
        idleUntil { gate.isFinishing }
        assertEquals("PROF-0002", userAgent.currentProfileGuid)
        idleUntil { NetflixSdkEvent.Type.USER_STATE_CHANGED in heard }
    }

    @Test
    fun handleIsCheckedAndClaimedAndARefreshShowsIt() {
        val userAgent = signIn()
        pick(gate(), "Alex")
        idleUntil { userAgent.currentProfileGuid == "PROF-0001" }
        val identity = open(IdentityActivity::class.java)
        val field = identity.requireViewById<EditText>(R.id.handle_input_field)
        val status = { identity.requireViewById<TextView>(R.id.handle_helper_text).text.toString() }
        val save = identity.requireViewById<View>(R.id.handle_creation_button)
        // Two characters are below the minimum of 3 that the expected message is formatted with.
        field.setText("ab")
        assertEquals(app.getString(R.string.handle_error_dialog_message_short, 3), status())
        // These length and character checks answer at once, since status is read without waiting.
        field.setText("no-dash")
        assertEquals(app.getString(R.string.handle_error_invalid_character), status())
        // Availability is answered by the server, so the message is awaited; this name comes back
        // as taken.
        field.setText("Taken")
        idleUntil { status() == "This handle is taken." }
        field.setText("Neo1")
        idleUntil { status() == app.getString(R.string.handle_available_text) }
        // Saving claims the handle, finishes with RESULT_OK and updates the profile's full handle.
        save.performClick()
        idleUntil { identity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(identity).resultCode)
        idleUntil { userAgent.currentProfile!!.fullHandle == "Neo1" }
    }

    @Test
    fun refreshBringsTheAccountsProfilesAsTheServerNowHasThem() {
        val userAgent = signIn()
        @Suppress("UNCHECKED_CAST")
        (standIn.server.accounts()[0]["profiles"] as List<MutableMap<String, Any?>>)[1]["name"] = "Samantha"
        var refreshed: Status? = null
        // The manager is taken from the platform through agent() and asked to refresh; the
        // callback keeps the status.
        agent(GameUserManager::class.java).AuthFailureError(object : GameUserManager.AuthFailureError() {
            override fun onRefreshProfilesComplete(status: Status) { refreshed = status }
        })
        idleUntil { refreshed != null }
        // NoConnectionError() is the same check signIn requires to be true for a successful
        // sign-in.
        assertTrue(refreshed!!.NoConnectionError())
        // The refreshed list carries all three profiles in the server's order, including the one
        // the gate leaves out.
        assertEquals(listOf("Alex", "Samantha", "Kid"), userAgent.allProfiles!!.map { it.profileName })
    }

    private fun select(userAgent: UserAgent, profileGuid: String, pin: String?): Status {
        var done: Status? = null
        // Calls the user agent directly, without the gate, and returns the status once the
        // callback runs.
        userAgent.selectProfile(profileGuid, pin, object : com.netflix.mediaclient.service.user.NetworkError() {
            override fun onProfileChangeComplete(status: Status, profileId: String?, gameId: String?, errMsg: String?) { done = status }
        })
        idleUntil { done != null }
        return done!!
    }

    @Test
    fun offlineSwitchOpensProfilesOpenedBeforeWithTheServerStopped() {
        val userAgent = signIn()
        select(userAgent, "PROF-0002", "1234")
        // Both profiles are opened while online first; PROF-0001 takes an empty PIN.
        select(userAgent, "PROF-0001", "")
        standIn.server.stop()
        // With the server stopped and no active network, opening PROF-0002 can rely only on what
        // the earlier selections left behind.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val gate = gate() as ProfilesGateActivity
        pick(gate, "Sam")
        idleUntil { gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")?.view != null }
        gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")!!.requireView()
            .requireViewById<EditText>(R.id.pin_input).setText("1234")
        idleUntil { gate.isFinishing }
        assertEquals("PROF-0002", userAgent.currentProfileGuid)
    }
}
