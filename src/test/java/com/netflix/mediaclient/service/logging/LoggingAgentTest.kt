/*
 * Starts the logging agent by hand and checks what it writes, reading each nf_cl log message as a
 * JSON record whose event.type[0] names the event. One test keeps a crash through the crash
 * handler and expects it to be logged once, at the next agent start only. Another logs events
 * offline and expects them held until send(), with the priority event first. A third follows
 * gameplay events as the game resumes, an SDK screen opens and closes, a minute passes and the
 * game pauses, and checks that the heartbeat carries the session id.
 */
package com.netflix.mediaclient.service.logging

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.ServiceRegistryImpl
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoggingAgentTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * A fresh agent is started each call over the same app storage, so state written by an earlier
     * start is seen by a later one.
     */
    private fun startLoggingAgent(): NoConnectionError {
        // Only ParseError is answered, with the application; valueOf throws if used.
        val clientContext = object : PlatformClientContext {
            override fun ParseError() = context
            override fun valueOf() = throw UnsupportedOperationException()
        }
        val agent = NoConnectionError(clientContext, emptyList())
        agent.AuthFailureError(ServiceRegistryImpl(clientContext, listOf(agent)))
        agent.start(object : AgentStatusListener {
            override fun onAgentInit(agent: Agent, status: Status) {}
        })
        // The main looper is idled so work the agent posts on start, such as logging a kept crash,
        // runs before the agent is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return agent
    }

    /**
     * Every nf_cl message must be JSON, since a message that does not parse throws here.
     */
    private fun events(type: String) = ShadowLog.getLogsForTag("nf_cl").map { JSONObject(it.msg).getJSONObject("event") }
        .filter { it.getJSONArray("type").getString(0) == type }

    private fun crashRecords() = events("LastAppCrashed")

    @Test
    fun crashKeptAtOneStartIsLoggedOnceAtTheNext() {
        val crash = IllegalStateException("level 3 boss")
        var passedOn: Throwable? = null
        // The handler takes the thread, the throwable and the handler to pass it on to.
        com.netflix.mediaclient.service.logging.a.ParseError(context)
            .JSONException(Thread.currentThread(), crash) { _, t -> passedOn = t }
        // The crash is passed on unchanged to the next handler.
        assertSame(crash, passedOn)

        // The first start after the crash logs one LastAppCrashed record carrying the message.
        startLoggingAgent()
        val logged = crashRecords()
        assertEquals(1, logged.size)
        assertTrue(logged[0].toString().contains("level 3 boss"))

        startLoggingAgent()
        // A second start adds no record, so the kept crash was used up by the first start.
        assertEquals(1, crashRecords().size)
    }

    @Test
    fun recordsWaitWhileOfflineAndGoOutOnSend() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is gone before the agent starts, so nothing can go out.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val agent = startLoggingAgent()
        Logger.logEvent(SignedOut())
        // The priority event is logged with the path it is sent on.
        Logger.logPriorityEvent(GameplayStart("gp-1"), "games/lifecycleevents")
        assertTrue(agent.hasPendingEvents())
        // Both events are held and nothing is logged yet.
        assertEquals(0, ShadowLog.getLogsForTag("nf_cl").size)
        agent.send()
        // send() writes the priority event first, so GameplayStart comes before SignedOut although
        // it was logged second.
        assertEquals(listOf("GameplayStart", "SignedOut"), ShadowLog.getLogsForTag("nf_cl")
            .map { JSONObject(it.msg).getJSONObject("event").getJSONArray("type").getString(0) })
        assertEquals(false, agent.hasPendingEvents())
    }

    @Test
    fun gamePlayRunsWhileTheGameIsInFrontAndNoSdkScreenShows() {
        val agent = startLoggingAgent()
        // setup() resumes the game, which starts the first GameplayStart.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        // The session id is read before the SDK screen opens, so the check below shows that it
        // lasts across the stop and restart.
        val session = agent.getSessionId()
        // A count above zero means an SDK screen covers the game, which stops gameplay until the
        // count drops back.
        UiVisibilityManager.incrementActivityCounter() // an SDK screen over the game
        UiVisibilityManager.decrementActivityCounter()
        // 61 s of play gives exactly one GameHeartbeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // Pausing the game ends gameplay with the last GameplayStop.
        game.pause()
        assertEquals(listOf("GameplayStart", "GameplayStop", "GameplayStart", "GameHeartbeat", "GameplayStop"),
            ShadowLog.getLogsForTag("nf_cl").map { JSONObject(it.msg).getJSONObject("event").getJSONArray("type").getString(0) })
        assertEquals(listOf(session), events("GameHeartbeat").map { it.getString("gamePlaySessionId") })
    }
}
