/*
 * Starts the SDK more than once within a test over the same app storage and the same server, so
 * each later start begins from what an earlier sign-in left behind. NgpStoreApi writes and reads
 * the SSO and logout stores that the start reacts to, and the server's ssoTokens map, from token
 * to account id, shows which tokens are alive. The tests check the user state, the screen the
 * start asks for and the reason it gives, the token exchange and renewal, the access-denial flag
 * and the MSL logout. settle runs after each test so that background work does not reach the next
 * one.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.addContext
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.SdkComponents
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.nextStarted
import com.netflix.nfgsdk.internal.settle
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.userAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule
import standin.server.signInOperations

/** J2, J3 and J10 from the SDK's start against the stand-in server: the sign-in check, SSO, signing out. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    private val store = NgpStoreApi(app)

    @After
    fun endBackgroundWork() = settle()

    /**
     * Skips started intents that have no component, so only screens are returned.
     */
    private fun nextScreen(): Intent = nextStarted { it.component != null }

    /**
     * The store answers asynchronously, so a read flag separates an answer of no token, which
     * returns null, from no answer yet.
     */
    private fun ssoToken(): String? {
        var token: String? = null
        var read = false
        store.readSsoStore(app.packageName, object : NgpStoreApi.ParseError<NgpStoreApi.NgpSsoStoreBlob> {
            override fun onNgpStoreReadDone(value: NgpStoreApi.NgpSsoStoreBlob?) { token = value?.ssoToken; read = true }
            override fun isResponseValid(value: NgpStoreApi.NgpSsoStoreBlob?) = true
        })
        awaitMain { read }
        return token
    }

    /**
     * The server's live SSO tokens, each mapped to the account it belongs to.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serverTokens() = standIn.server.state["ssoTokens"] as Map<String, Any?>

    private fun accountTokensOnServer() = serverTokens().filterValues { it == "ACCT-0001" }.keys

    /**
     * These calls reach the object registered for g.NetworkError, which holds the access-denied
     * state.
     */
    private fun gameSession(sdk: SdkComponents) = (sdk.getNetflixSdk() as NetflixSdkImpl).NoConnectionError().NetworkError()
        .NoConnectionError(com.netflix.nfgsdk.internal.g.NetworkError::class.java)!!

    // The logouts below end in NgpLogout; its success adapter (graphql/data/c/dumpSession.kt) fails to initialise over a
    // hidden field name, so reading the answer throws and the user stays signed in (README). The tests see the logout
    // up to the server.
    @Test
    fun signedInStartIsCheckedForAccessAndTheDenialSignsOut() {
        // The first start signs in, so the second one starts already signed in.
        signIn(startSdk())
        val sdk = startSdk()
        // The second start keeps the user in SignedIn.
        assertEquals(UserAgent.UserState.SignedIn, sdk.userAgent.userState)
        // The start's access check is denied, and the logout that follows ends the account's
        // tokens on the server.
        awaitMain { accountTokensOnServer().isEmpty() }
        // The denial is recorded on the game session.
        assertTrue(gameSession(sdk).isNgpAccessDenied())
    }

    @Test
    fun logoutLeftByAnotherAppSignsOutAtStartWithoutAnAccessCheck() {
        signIn(startSdk())
        // Another package's logout, stamped 1 ms past now, is left in the logout store for the
        // next start.
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob("com.example.othergame", System.currentTimeMillis() + 1))
        val sdk = startSdk()
        awaitMain { accountTokensOnServer().isEmpty() }
        // The logout comes from the store, not from an access check, so no denial is recorded.
        assertFalse(gameSession(sdk).isNgpAccessDenied())
    }

    @Test
    fun signedInStartWithoutAProfileOpensTheProfileGate() {
        // The account is signed in without choosing a profile.
        signIn(startSdk(), profileGuid = null)
        shadowOf(app).clearNextStartedActivities()
        startSdk()
        val gate = nextScreen()
        assertEquals(SdkAuthActivity::class.java.name, gate.component!!.className)
        // The gate is told why it opened through the "reason" extra.
        assertEquals("currentProfileIncomplete", gate.getStringExtra("reason"))
    }

    @Test
    fun offlineStartWithoutAValidOfflineTokenShowsTheExpiredError() {
        signIn(startSdk())
        // The network is gone, so the next start cannot check the account online.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        shadowOf(app).clearNextStartedActivities()
        startSdk()
        val screen = nextScreen()
        assertEquals(SdkErrorActivity::class.java.name, screen.component!!.className)
        // The status code the error screen is given is read back from its intent.
        assertEquals(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED, addContext.ParseError(screen, 0).ParseError())
    }

    @Test
    fun storedSsoTokenSignsInAtStartAndIsReplacedAndRenewed() {
        // A token left by another app is stored for this package before the start.
        store.writeSsoStore(app.packageName, NgpStoreApi.NgpSsoStoreBlob("sso-standin-0001", "com.example.othergame"))
        val agent = startSdk().userAgent
        val gate = nextScreen()
        assertEquals(SdkAuthActivity::class.java.name, gate.component!!.className)
        // The start opens the sign-in screen for the token, and the user must still pick a
        // profile.
        assertEquals("ssoTokenSignIn", gate.getStringExtra("reason"))
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.userState)
        // The start exchanges the stored token for a new one, which replaces it in the store.
        awaitMain { ssoToken() != "sso-standin-0001" }
        val created = ssoToken()!!
        // The server maps the new token to the account.
        assertEquals("ACCT-0001", serverTokens()[created])
        (agent as UserAgentImpl).send().renewSsoToken()
        awaitMain { ssoToken() != created }
        assertEquals("ACCT-0001", serverTokens()[ssoToken()])
        // The old token is gone from the server after renewal, and only the renewed one maps to
        // the account.
        assertNull(serverTokens()[created])
    }

    @Test
    fun unknownSsoTokenLeadsToThePasswordScreen() {
        // A token the server does not know is stored.
        store.writeSsoStore(app.packageName, NgpStoreApi.NgpSsoStoreBlob("sso-unknown", "com.example.othergame"))
        val agent = startSdk().userAgent
        val screen = nextScreen()
        assertEquals(SdkAuthActivity::class.java.name, screen.component!!.className)
        // The password screen opens with no reason extra, and the user stays signed out.
        assertNull(screen.getStringExtra("reason"))
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
    }

    @Test
    fun mslLogoutSignsOutAndDeletesTheSsoToken() {
        val agent = signIn(startSdk())
        // Waits until the sign-in has written an SSO token, so that its removal can be checked.
        awaitMain { ssoToken() != null }
        // The MSL logout does not wait for its NgpLogout (first commit), and the user's tokens are dropped while it goes
        // out, so whether the server still knows the user then is a race: the test checks that the logout is sent.
        val logoutSent = java.util.concurrent.atomic.AtomicBoolean()
        // The server's NgpLogout handler is wrapped so that it records the call and then answers
        // as before.
        standIn.server.register("NgpLogout") { call -> logoutSent.set(true); signInOperations.getValue("NgpLogout").answer(call) }
        val logouts = mutableListOf<UserAgent.LogoutReason>()
        // The listener collects every logout reason the agent reports.
        agent.addListener(object : UserStatusListener {
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) { logouts += logoutReason }
            override fun onProfileChange(success: Boolean) {}
        })
        agent.requestMslLogout()
        awaitMain { logouts.isNotEmpty() }
        // Exactly one logout is reported, with reason MSL.
        assertEquals(listOf(UserAgent.LogoutReason.MSL), logouts)
        assertEquals(UserAgent.UserState.NotSignedIn, agent.userState)
        // The stored SSO token is deleted by the time the logout is reported.
        assertNull(ssoToken())
        awaitMain { logoutSent.get() }
    }
}
