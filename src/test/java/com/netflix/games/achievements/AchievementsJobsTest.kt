/*
 * Drives the public Achievements API from a started SDK against the server held by
 * StandInServerRule, and checks results both through the callbacks and in the server's state map
 * under profile PROF-0001. Callback-style calls become plain return values through await, which
 * polls the main thread until the callback has answered. Tests change connectivity through
 * Robolectric's ConnectivityManager shadow and move the main looper's clock on so that queued
 * sends, notices and read receipts run. Setup depends on the test's name: j33 tests get the debug
 * flag and stay signed out, and every other test signs in before it runs. Teardown clears the flag
 * and closes every activity the test opened.
 */
package com.netflix.games.achievements

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import androidx.core.view.allViews
import com.netflix.nfgsdk.internal.b.e.e.a.AchievementNotificationView
import android.net.ConnectivityManager
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.SdkComponents
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.closeAll
import com.netflix.nfgsdk.internal.nextStarted
import com.netflix.nfgsdk.internal.settle
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import com.netflix.nfgsdk.internal.userAgent
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServerRule
import java.time.Duration

/** J18–J22 and J33 from the SDK's start, signed in with a profile, through the public Achievements. */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobsTest {
    /**
     * Each test gets its own server, and its state map is read and changed directly to check what
     * the SDK sent.
     */
    @get:Rule
    val standIn = StandInServerRule()

    /**
     * start() reads the running test's method name from this rule to choose its setup.
     */
    @get:Rule
    val name = TestName()
    /**
     * Assigned in start() before each test; every helper below depends on it.
     */
    private lateinit var sdk: SdkComponents
    private lateinit var achievements: Achievements

    @Before
    fun start() {
        // Only tests whose names begin with j33 set the debug flag, and they set it before the SDK
        // starts; closeScreens sets it back to false after every test.
        if (name.methodName.startsWith("j33")) com.netflix.mediaclient.util.DeviceInfo.isDebug = true
        sdk = startSdk()
        // The !! makes setup fail at once if the SDK hands back no Achievements.
        achievements = sdk.getAchievements()!!
        // j33 tests sign in through the LOGIN broadcast instead, so they start signed out.
        if (!name.methodName.startsWith("j33")) signIn(sdk)
    }

    /**
     * Runs the call with a callback that stores its argument, then has awaitMain wait until that
     * value is set; R : Any means a stored value is never null, so null can only mean the callback
     * has not answered yet.
     */
    private fun <R : Any> await(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        call { result = it }
        awaitMain { result != null }
        return result!!
    }

    /**
     * Blocks until unlockAchievement answers, with the result its callback received.
     */
    private fun unlock(name: String) = await<UnlockAchievementResult> { achievements.unlockAchievement(name, it) }

    /**
     * Blocks until getAchievements answers.
     */
    private fun list() = await<AchievementsResult> { achievements.getAchievements(it) }

    /** The profile's unlocks on the server: name → read receipt time. */
    @Suppress("UNCHECKED_CAST")
    private fun serverUnlocks() = ((standIn.server.state["achievementProgress"] as Map<String, Any?>)["PROF-0001"]
        as Map<String, Map<String, Any?>>? ?: emptyMap()).mapValues { it.value["markedReadAt"] }

    @Test
    fun j18UnlockAndJ19List() {
        // Before any unlock, the list must show all three achievements locked; they are sorted by
        // name so the check does not depend on the server's order.
        val listed = list()
        assertEquals(AchievementStatus.OK, listed.status)
        assertEquals(listOf("collector" to true, "first_steps" to true, "secret_room" to true),
            listed.achievements.map { it.name to it.isLocked }.sortedBy { it.first })
        // The unlock answers OK and hands back the achievement already marked unlocked.
        assertEquals(AchievementStatus.OK to false, unlock("first_steps").let { it.status to it.achievement.isLocked })
        // Only first_steps reached the server's progress for the profile.
        assertEquals(setOf("first_steps"), serverUnlocks().keys)
        assertEquals(false, list().achievements.first { it.name == "first_steps" }.isLocked)
        // A name the server does not know is refused with its own status, not with a network
        // error.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlock("nope").status)
    }

    /**
     * Robolectric's ConnectivityManager, whose shadow setOnline changes.
     */
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The network at construction time is kept so that setOnline(true) can put the same one back.
     */
    private val network = connectivity.activeNetworkInfo

    /** Goes off line, or back on line and tells the SDK's network callbacks. */
    private fun setOnline(online: Boolean) {
        // Going offline only clears the active network, so no callback is told.
        shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)
        // Coming online also calls onAvailable on every callback the SDK registered, because
        // setting the network info alone does not reach them.
        if (online) shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    @Test
    fun offlineListAnswersFromTheStoreAndFailedUnlocksAnswerTheirStatus() {
        // With nothing stored yet, an offline list has nothing to answer from and fails with
        // ERROR_NETWORK.
        setOnline(false)
        assertEquals(AchievementStatus.ERROR_NETWORK, list().status)
        setOnline(true)
        // An online list fills the store that the next offline list answers from.
        list()
        setOnline(false)
        // Offline, the list answers OK with the 3 achievements stored by the last online list.
        assertEquals(AchievementStatus.OK to 3, list().let { it.status to it.achievements.size })
        // An unknown name is refused offline as well, from the stored list.
        assertEquals(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, unlock("nope").status)
        setOnline(true)
        // Connectivity is back but the server is down, so the unlock's send fails.
        standIn.server.stop()
        // The failed online unlock answers ERROR_NETWORK.
        assertEquals(AchievementStatus.ERROR_NETWORK, unlock("collector").status)
        // After the failed unlock the list still shows collector as locked.
        assertEquals(AchievementStatus.OK to true, list().let { it.status to it.achievements.first { a -> a.name == "collector" }.isLocked })
    }

    @Test
    fun j18OfflineUnlockAndJ22SentWhenTheNetworkReturnsTriedAgainIfTheServerIsDown() {
        // The list is fetched first so that collector is known offline.
        list()
        // setOnline(true) can only reach the SDK once it has registered a network callback.
        awaitMain { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        setOnline(false)
        // Offline, the unlock answers OK at once, but the server has nothing yet.
        assertEquals(AchievementStatus.OK, unlock("collector").status)
        assertEquals(emptySet<String>(), serverUnlocks().keys)
        // The port is kept so the server can come back at the same URL the SDK already uses.
        val port = java.net.URL(standIn.server.url).port
        standIn.server.stop()
        setOnline(true)
        // These calls reach the agent registered for the Request class; its achievementDb holds
        // the unlocks still waiting to be sent.
        val agent = (sdk.getNetflixSdk() as NetflixSdkImpl).NoConnectionError().NetworkError()
            .NoConnectionError(com.netflix.mediaclient.service.Request::class.java)!!.sendPriority()
        // The send attempt after the network returns is seen as a logged AchievementError with
        // ERROR_NETWORK under the nf_cl tag.
        awaitMain { ShadowLog.getLogsForTag("nf_cl").any { "AchievementError" in it.msg && "ERROR_NETWORK" in it.msg } }
        // The entry is still pending for the profile, and a failed network send leaves its
        // unlockRetryCount at 0.
        assertEquals(0, runBlocking { agent.achievementDb.getPendingEntries("PROF-0001").single().unlockRetryCount })
        // After the server restarts on the same port, a second onAvailable makes the SDK send the
        // pending unlock.
        standIn.server.start(port)
        setOnline(true)
        awaitMain { "collector" in serverUnlocks() }
    }

    /**
     * Every activity a test builds goes here so that closeScreens can close it.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // The debug flag is global, so it is cleared here so that it does not carry into the next
        // test.
        com.netflix.mediaclient.util.DeviceInfo.isDebug = false
        closeAll(opened)
        settle()
    }

    @Test
    fun j21UnlockNoticeOverTheGameThenReadReceipt() {
        // The notice shown over the game carries the achievement's body text.
        assertEquals("You finished the first level.", unlockWithNotice().body)
        // Each check moves the main clock on by 100 ms until the server holds a markedReadAt for
        // first_steps, which is the read receipt the notice sends.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); serverUnlocks()["first_steps"] != null }
    }

    @Test
    fun readReceiptMadeOfflineIsSentWhenTheNetworkReturns() {
        // Waits for a network callback so that the later setOnline(true) is heard.
        awaitMain { shadowOf(connectivity).networkCallbacks.isNotEmpty() }
        val notice = unlockWithNotice()
        // Going offline while the notice is still up means its read receipt cannot be sent.
        setOnline(false)
        // The clock moves on 100 ms per check until the notice has left the window.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !notice.isAttachedToWindow }
        settle()
        // getValue throws if first_steps is missing, so this also checks that the unlock reached
        // the server; only the receipt is still absent.
        assertEquals(null, serverUnlocks().getValue("first_steps"))
        // The clock moves on 21 s while offline before the network is announced again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        setOnline(true)
        // Once back online, the receipt made offline reaches the server.
        awaitMain { serverUnlocks()["first_steps"] != null }
    }

    /** Unlocks first_steps with the game in front and returns the notice shown over it. */
    private fun unlockWithNotice(): AchievementNotificationView {
        // The list is loaded before the game shows.
        list()
        // A plain Activity plays the game; setup() takes it through to resumed so that it is in
        // front when the unlock happens.
        val game = Robolectric.buildActivity(Activity::class.java).setup().also { opened += it }.get()
        unlock("first_steps")
        var notice: AchievementNotificationView? = null
        // Each check moves the clock on 50 ms and searches the game's content view for the notice,
        // since it only shows after the posted work runs.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            notice = game.requireViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<AchievementNotificationView>().firstOrNull()
            notice != null
        }
        return notice!!
    }

    @Test
    fun j20PanelShowsTheCards() {
        // One unlocked and one locked card are needed to check both status texts.
        unlock("first_steps")
        // Earlier starts are cleared so that nextStarted returns the panel's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        achievements.showAchievementsPanel()
        val started = nextStarted()
        assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
        // The panel is built from the intent the SDK started, so it gets the SDK's extras.
        val panel = Robolectric.buildActivity(AchievementsActivity::class.java, started).setup().also { opened += it }.get()
        var cards = emptyList<String>()
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Each card reads as "body/status", e.g. "Collector/Locked", in the order the view
            // tree is walked.
            cards = panel.window.decorView.allViews.filter { it.id == R.id.achievement_card }
                .map { it.requireViewById<TextView>(R.id.body).text.toString() + "/" + it.requireViewById<TextView>(R.id.statusText).text }.toList()
            // Cards may fill in after the first layout, so the loop waits until at least 2 are
            // shown.
            cards.size >= 2
        }
        // The first card is First steps with a status other than Locked; the second must be
        // exactly Collector/Locked.
        assertEquals(listOf(true, "Collector/Locked"), listOf(cards[0].startsWith("First steps/") && !cards[0].endsWith("Locked"), cards[1]))
    }

    /** Sends as adb's shell does, which holds DUMP; [permitted] false sends as an app without it. */
    private fun broadcast(action: String, vararg extras: Pair<String, String>, permitted: Boolean = true) {
        // The action is HEADLESS_ plus the given name, e.g. "UNLOCK" gives
        // com.netflixgames.HEADLESS_UNLOCK; extras go in as strings.
        val intent = android.content.Intent("com.netflixgames.HEADLESS_$action")
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // DUMP is granted or denied on the app's shadow before the send, so the receiver's
        // permission rule is applied to this broadcast.
        if (permitted) app.grantPermissions(android.Manifest.permission.DUMP) else app.denyPermissions(android.Manifest.permission.DUMP)
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        // Idling the main looper delivers the broadcast before the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j33HeadlessLoginUnlockPanelAndLogoutWhileDebugging() {
        broadcast("LOGIN", "email" to "player@example.com") // no password: ignored
        broadcast("UNLOCK") // no name: ignored
        broadcast("LOGIN", "email" to "player@example.com", "password" to "secret-1")
        // The password login signs in with a profile.
        awaitMain { sdk.userAgent.currentProfileGuid != null }
        // Earlier starts are cleared so that the check below sees the panel.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        broadcast("UNLOCK", "name" to "first_steps", permitted = false) // not delivered
        broadcast("UNLOCK", "name" to "collector")
        // Only the permitted broadcast's unlock reaches the server.
        awaitMain { "collector" in serverUnlocks() }
        broadcast("SHOW_PANEL")
        // The SHOW_PANEL broadcast starts AchievementsActivity.
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == AchievementsActivity::class.java.name }
        broadcast("LOGOUT")
        // The logout reaches the server, which ends the account's sign-in tokens (the client then stays signed in: README).
        @Suppress("UNCHECKED_CAST")
        awaitMain { (standIn.server.state["ssoTokens"] as Map<String, Any?>).values.none { it == "ACCT-0001" } }
        // Only collector is unlocked, which shows that the first_steps broadcast sent without DUMP
        // did nothing.
        assertEquals(setOf("collector"), serverUnlocks().keys)
    }

    @Test
    fun headlessBroadcastsDoNothingWithoutTheDebugFlag() {
        broadcast("UNLOCK", "name" to "collector")
        broadcast("LOGOUT")
        // The clock moves on 1 s so that any work the broadcasts queued has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Without the flag, the unlock broadcast reached nothing on the server.
        assertEquals(emptySet<String>(), serverUnlocks().keys)
        // The logout broadcast left the user signed in.
        assertEquals(true, sdk.userAgent.isUserLoggedIn)
    }
}
