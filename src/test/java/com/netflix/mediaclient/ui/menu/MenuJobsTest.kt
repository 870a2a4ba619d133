/*
 * Drives the SDK's in-game menu flows under Robolectric against the server held by standIn. It
 * covers the floating menu button, the menu screen and its actions, the account page, the error
 * screens and the visibility report. Every activity a test opens goes through open, which records
 * its controller in opened so closeScreens can tear them down, newest first, after each test.
 * Screens the SDK starts itself are caught with next, which waits through nextStarted for an
 * intent of the wanted class and then builds that activity. openMenu chains two sign-ins around an
 * achievements listing, shows the popup button and clicks it, and most tests start from the menu
 * it returns.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.SdkComponents
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.closeAll
import com.netflix.nfgsdk.internal.nextStarted
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import com.netflix.nfgsdk.internal.userAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.server.GraphQLError
import standin.server.StandInServerRule

/**
 * J11–J14, J16 from the SDK's start: the menu button over the game, the menu screen, the account page, the error screen,
 * the screen brought back with the game and the SDK's report of its screens.
 */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    /**
     * Tests edit the server state directly, by renaming profiles, registering a failing operation
     * or stopping it, to steer what the SDK sees.
     */
    @get:Rule
    val standIn = StandInServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept in opening order; closeScreens reverses it so the most recently opened screen closes
     * first.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Set only by openMenu from its first sign-in, so reading it in a test that never calls
     * openMenu throws.
     */
    private lateinit var userAgent: UserAgent

    @After
    fun closeScreens() {
        // closeAll also idles the main looper for a second after the last close, so the SDK's
        // delayed UI hiding ends before the next test.
        closeAll(opened.reversed())
        // Cleared so that the explicit call in the background test and the later @After call do
        // not close the same controllers twice.
        opened.clear()
    }

    /**
     * setup() takes the activity through create, start and resume before its controller is added
     * to opened.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /**
     * The cast throws ClassCastException if getNetflixSdk returns another implementation.
     */
    private fun sdkUi(sdk: SdkComponents): SdkUiApi = (sdk.getNetflixSdk() as NetflixSdkImpl).AuthFailureError().valueOf()

    /** The next screen of the type the SDK started (the sign-in screen it starts meanwhile is let be), opened. */
    private fun <A : Activity> next(type: Class<A>): A = open(type, nextStarted { it.component?.className == type.name })

    /**
     * Signed in as Sam (handle, one achievement unlocked), once the game has listed its achievements (the menu counts
     * them only then, from the next sign-in), the menu button opens the menu screen.
     */
    private fun openMenu(sdk: SdkComponents = startSdk(), beforeTap: () -> Unit = {}): MenuActivity {
        // PROF-0002 is PIN-locked, so its PIN is passed; the agent from this first sign-in is the
        // one kept in userAgent.
        userAgent = signIn(sdk, profileGuid = "PROF-0002", pin = "1234")
        var listed = false
        // The callback only sets a flag; awaitMain runs the main looper until it is set.
        sdk.getAchievements()!!.getAchievements { listed = true }
        awaitMain { listed }
        signIn(sdk, profileGuid = "PROF-0002", pin = "1234")
        val game = open(Activity::class.java)
        sdkUi(sdk).createMenuView(userAgent, game, Gravity.TOP)
        // The button is shown as a popup window, so the test polls the application's latest popup
        // until it is showing.
        awaitMain { shadowOf(app).latestPopupWindow?.isShowing == true }
        val button = shadowOf(app).latestPopupWindow.contentView as GamesMenuView
        // The header must carry the gamer handle of the signed-in profile.
        assertTrue(button.requireViewById<TextView>(R.id.message_header).text.contains("sam#1234"))
        // beforeTap runs while the button is up but before the menu opens, so any server change
        // made there reaches the menu only through its own refresh.
        beforeTap()
        button.performClick()
        // next drops any other started activities until it finds the MenuActivity intent.
        return next(MenuActivity::class.java)
    }

    @Test
    fun menuButtonShowsOverTheGameOnlySignedInAndHides() {
        val sdk = startSdk()
        val game = open(Activity::class.java)
        sdkUi(sdk).createMenuView(sdk.userAgent, game, Gravity.TOP)
        // Before anyone signs in, the call creates no popup at all.
        assertNull(shadowOf(app).latestPopupWindow)
        // The same SDK is then signed in and the button shows, so the button appears only once
        // signed in.
        openMenu(sdk)
        val window = shadowOf(app).latestPopupWindow
        sdkUi(sdk).hideNetflixMenu()
        // Hiding is asynchronous, so the test polls the window captured before the call.
        awaitMain { !window.isShowing }
    }

    @Test
    fun menuShowsTheProfileAndItsActionsWork() {
        @Suppress("UNCHECKED_CAST") // renamed on the server: the menu refreshes the account
        val menu = openMenu { (standIn.server.accounts()[0]["profiles"] as List<MutableMap<String, Any?>>)[1]["name"] = "Samantha" }
        val text = { id: Int -> menu.requireViewById<TextView>(id).text.toString() }
        // Both the refreshed name and the achievement group appear asynchronously, so the test
        // waits for both together.
        awaitMain { text(R.id.profile_name) == "Samantha" && menu.requireViewById<View>(R.id.achievement_count_group).isShown }
        assertEquals("sam#1234", text(R.id.profile_handle))
        assertEquals(menu.getString(R.string.menu_manage_game_handle_button), text(R.id.manage_game_handle_button))
        // The count reads unlocked over total, taken from the listing done in openMenu.
        assertEquals("1/3", text(R.id.achievement_count))
        menu.requireViewById<View>(R.id.help_settings).performClick()
        assertTrue(next(ExternalLinkActivity::class.java).intent.getStringExtra("url")!!.startsWith("https://help.example/help?"))
        menu.requireViewById<View>(R.id.switch_profile_button).performClick()
        next(ProfilesGateActivity::class.java)
        // Switching profile starts the gate and finishes the menu.
        assertTrue(menu.isFinishing)
    }

    @Test
    fun accountPageOpensWithAFreshTokenAndClosesFromThePage() {
        val menu = openMenu()
        menu.requireViewById<View>(R.id.account_settings).performClick()
        val page = next(AccountWebViewActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val token = (standIn.server.accounts()[0]["autoLoginTokens"] as Map<String, Any?>).keys.single()
        val url = shadowOf(page.requireViewById<WebView>(R.id.externalWebView)).lastLoadedUrl
        // The url is passed as the failure message so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith("https://www.vendor.example/youraccountlite?") && "nftoken=$token" in url && "inapp=true" in url)
        // exit() on the page's script bridge closes the page from inside it.
        page.ResponseToastJSBridge().exit()
        assertTrue(page.isFinishing)
    }

    @Test
    fun accountPageWithoutATokenIsNotOpenedAndThePlayerIsTold() {
        val menu = openMenu()
        // Registered after openMenu so that only the token request fails and the sign-ins still
        // succeed.
        standIn.server.register("createAutoLoginToken") { throw GraphQLError("unavailable") }
        menu.requireViewById<View>(R.id.account_settings).performClick()
        // The failure reaches the player only as a toast, so the test polls the latest toast text.
        awaitMain { ShadowToast.getTextOfLatestToast() == menu.getString(R.string.inapp_webview_autologin_token_failure) }
        // generateSequence drains every queued start request until it gets null; none may target
        // the account page.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == AccountWebViewActivity::class.java.name })
    }

    @Test
    fun errorScreenShowsTheStatusAndItsButtonsWork() {
        val sdk = startSdk()
        // Reporting the expired offline token makes the SDK start its error screen.
        sdkUi(sdk).onOfflineTokenExpired(CommonStatus.NGP_OFFLINE_TOKEN_EXPIRED)
        val error = next(SdkErrorActivity::class.java)
        assertEquals(error.getString(R.string.sdk_error_offline_title), error.requireViewById<TextView>(R.id.titleTextView).text)
        assertEquals(error.getString(R.string.error_cta_try_again), error.requireViewById<TextView>(R.id.primaryActionButton).text)
        // A required update starts a second error screen whose primary button leads to the store.
        sdkUi(sdk).onAppUpdateRequired()
        val update = next(SdkErrorActivity::class.java)
        update.requireViewById<View>(R.id.primaryActionButton).performClick()
        // The store intent uses the market scheme with this app's package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(update.isExpectingCheckAuthOnStart)
    }

    @Test
    fun screenLeftInTheBackgroundComesBackWithTheGameAndSdkUiIsReported() {
        val sdk = startSdk()
        val heard = mutableListOf<Boolean>()
        val listener = object : UiVisibilityManager.UiVisibilityListener {
            override fun onNetflixUiVisibilityChange(visible: Boolean) { heard += visible }
        }
        UiVisibilityManager.registerUiVisibilityChangeListener(listener)
        try {
            sdkUi(sdk).onOfflineTokenExpired(CommonStatus.NGP_OFFLINE_TOKEN_EXPIRED)
            next(SdkErrorActivity::class.java)
            // The error screen's controller is taken out of opened and sent to the background, so
            // closeScreens will not destroy it a second time.
            val left = opened.removeAt(opened.lastIndex).pause().stop()
            // Once a game activity is in front, the SDK starts the left screen again, and next
            // opens that new instance.
            open(Activity::class.java)
            next(SdkErrorActivity::class.java)
            left.destroy()
            closeScreens()
            // Exactly one true then one false, so swapping the error screen while the game returns
            // is not reported as the UI hiding and showing again.
            assertEquals(listOf(true, false), heard)
        } finally {
            // Removed in finally, so a failed assertion leaves no listener on the shared
            // UiVisibilityManager for later tests.
            UiVisibilityManager.removeUiVisibilityChangeListener(listener)
        }
    }
}
