/*
 * Checks what a game sees from the SDK's start: its events, the current profile and its locale, a
 * failed start, gameplay logging and crash handling. start builds SdkComponents, records every
 * event, waits for the first one and then moves the main looper on a second so delayed start work
 * runs. clRecords parses the messages logged under the nf_cl tag as JSON and keeps those whose
 * first event type matches. Each test edits the server state or shared preferences before calling
 * start, because the start reads them.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.netflix.android.api.events.NetflixSdkEvent
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared across starts, so in the crash test the second start's events are added after the
     * first's.
     */
    private val events = mutableListOf<NetflixSdkEvent>()

    private fun start(): SdkComponents = SdkComponents(app).apply {
        registerEventReceiver { events += it }
        awaitMain { events.isNotEmpty() }
        // More work can still be queued after the first event; one second of looper time lets it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Every message under the tag must parse as JSON with event.type as an array, or this throws.
     */
    private fun clRecords(type: String) = ShadowLog.getLogsForTag("nf_cl").map { JSONObject(it.msg) }
        .filter { it.getJSONObject("event").getJSONArray("type").getString(0) == type }

    @Test
    fun startTellsTheGameOnceWithNobodySignedIn() {
        @Suppress("UNCHECKED_CAST")
        (standIn.server.state["sdkConfig"] as MutableMap<String, MutableMap<String, Any?>>)["androidSdkConfig"]!!["isSsoDisabled"] = true
        val sdk = start()
        assertEquals(listOf(NetflixSdkEvent.Type.INITIALIZED), events.map { it.type })
        assertNull(sdk.getNetflixSdk().getNetflixSdkState().currentProfile)
        val platform = (sdk.getNetflixSdk() as NetflixSdkImpl).NoConnectionError()
        assertTrue(platform.NetworkError().NoConnectionError(com.netflix.mediaclient.service.c.ParseError::class.java)!!.ServerError())
    }

    @Test
    fun gameSeesTheChosenProfileAndItsLocale() {
        @Suppress("UNCHECKED_CAST")
        val account = (standIn.server.state["accounts"] as List<Map<String, Any?>>)[0]
        @Suppress("UNCHECKED_CAST")
        (account["profiles"] as List<MutableMap<String, Any?>>)[0]["primaryLanguage"] = "zh-TW"
        val sdk = start()
        signIn(sdk)
        awaitMain { events.last().sdkState.currentProfile != null } // the game hears the change
        val profile = sdk.getNetflixSdk().getNetflixSdkState().currentProfile!!
        assertEquals(Locale("zh-Hant", "TW", null), profile.locale)
        assertEquals("USER-0001", profile.playerId)
        // Its text form is JSON without the token in it.
        assertEquals("USER-0001", JSONObject(profile.toString()).getString("playerId"))
        assertFalse(profile.netflixAccessToken!! in profile.toString())
    }

    @Test
    fun failedStartTellsTheGameTheStatusAndShowsTheErrorScreen() {
        // An unparsable account string in the nf_user preferences makes the start fail.
        app.getSharedPreferences("nf_user", Context.MODE_PRIVATE).edit().putString("account", "{corrupt").commit()
        start()
        // Exactly one event, INIT_FAILED with error INTERNAL_ERROR.
        assertEquals(listOf(NetflixSdkEvent.Type.INIT_FAILED to "INTERNAL_ERROR"), events.map { it.type to it.error })
        assertEquals(SdkErrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Exactly one ErrorOccurred record is logged for the failure.
        assertEquals(1, clRecords("ErrorOccurred").size)
    }

    @Test
    fun gamePlayAndTheCrashReportFromTheStart() {
        // The handler found before the test is restored in finally, so later tests keep it.
        val host = Thread.getDefaultUncaughtExceptionHandler()
        var passedOn: Throwable? = null
        // This handler plays the host app's part; the handler the SDK installs at start must pass
        // crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler { _, t -> passedOn = t }
        try {
            start()
            val game = Robolectric.buildActivity(Activity::class.java).setup()
            // Idling lets the SDK log GameplayStart for the new activity; single() requires
            // exactly one record.
            shadowOf(Looper.getMainLooper()).idle()
            val gamePlay = clRecords("GameplayStart").single()
            assertEquals(NetflixPlatformProvider.getGamePlaySessionId(), gamePlay.getJSONObject("event").getString("gamePlaySessionId"))
            assertTrue(gamePlay.getJSONArray("contexts").toString().contains("Connection")) // the connectivity
            val crash = IllegalStateException("boss fight")
            // Calls whatever handler is installed now, which start replaced; assertSame checks
            // that it passed on the very same throwable.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
            assertSame(crash, passedOn)
            game.pause().stop().destroy()
            // A second start reports the earlier crash, message included, in one LastAppCrashed
            // record.
            start()
            assertTrue(clRecords("LastAppCrashed").single().toString().contains("boss fight"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host)
        }
    }
}
