package com.netflix.nfgsdk.internal

import android.content.Intent
import android.os.Looper
import com.netflix.android.api.events.NetflixSdkEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper until the condition holds (at most 20 s). */
fun awaitMain(condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Lets background work a test started end (0.5 s of real time), so none of it reaches the next test. */
fun settle() = repeat(50) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

/**
 * Closes the screens a test opened, in the order given, then runs the main looper 1 s on so the SDK's UI hiding
 * (500 ms after its last screen) is over before the next test.
 */
fun closeAll(screens: List<ActivityController<*>>) {
    screens.forEach { it.pause().stop().destroy() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Waits for the next activity the app was asked to start that [wanted] takes (others are dropped); its intent. */
fun nextStarted(wanted: (Intent) -> Boolean = { true }): Intent {
    var intent: Intent? = null
    awaitMain { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf(wanted); intent != null }
    return intent!!
}

/** Starts the SDK in the test app, as a game does, and waits until its start has ended. */
fun startSdk(): SdkComponents {
    var started = false
    return SdkComponents(RuntimeEnvironment.getApplication()).apply {
        registerEventReceiver { if (it.type != NetflixSdkEvent.Type.USER_STATE_CHANGED) started = true }
        awaitMain { started }
    }
}

/** The SDK's user agent. */
val SdkComponents.userAgent: UserAgent
    get() = (getNetflixSdk() as NetflixSdkImpl).NoConnectionError().NetworkError().NoConnectionError(UserAgent::class.java)!!

/**
 * Signs in with an account of the stand-in server's data file and chooses the profile (none: no profile), through
 * the user agent's own sign-in and profile calls. Fails unless both succeed.
 */
fun signIn(
    sdk: SdkComponents,
    login: String = "player@example.com",
    password: String = "secret-1",
    profileGuid: String? = "PROF-0001",
    pin: String? = null,
): UserAgent {
    val agent = sdk.userAgent
    var status: Status? = null
    val callback = object : UserAgentCallback {
        override fun onLoginComplete(result: Status, userId: String?, email: String?) { status = result }
        override fun onLogoutComplete(result: Status, email: String?) {}
        override fun onProfileChangeComplete(result: Status, profileId: String?, gameId: String?, errMsg: String?) { status = result }
    }
    agent.loginUser(LoginParams(login, password, avatarDimensions = null), callback)
    awaitMain { status != null }
    check(status!!.NoConnectionError()) { "sign-in failed: $status" }
    if (profileGuid != null) {
        status = null
        agent.selectProfile(profileGuid, pin, callback)
        awaitMain { status != null }
        check(status!!.NoConnectionError()) { "profile not chosen: $status" }
    }
    return agent
}
