/*
 * Checks the Logger through the records its handler receives: a session id on each event, nested
 * sessions, ending a session only once, and one context per class. Logger is called statically, so
 * its state outlives a test. Each test therefore installs its handler and clears the connectivity
 * contexts first, and drops the handler afterwards.
 */
package com.netflix.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.context.MobileConnection
import com.netflix.cl.model.context.WifiConnection
import com.netflix.cl.model.context.WiredConnection
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ValidateInput
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggerTest {
    private val records = mutableListOf<JSONObject>()

    @Before
    fun catchRecords() {
        // Connectivity contexts a logging agent of another test may have left
        listOf(WifiConnection::class.java, MobileConnection::class.java, WiredConnection::class.java)
            .forEach(Logger::removeExclusiveContext)
        Logger.setHandler { records += it }
    }

    @After
    fun release() = Logger.setHandler(null)

    /**
     * Reads the last entry of the event's type array, for example SignedOut for a SignedOut event.
     */
    private fun JSONObject.type() = getJSONObject("event").getJSONArray("type").let { it.getString(it.length() - 1) }

    @Test
    fun sessionsGetIdsAndEndOnce() {
        val screen = Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))!!
        val input = ValidateInput(null, InputKind.publicHandle, null, null, null)
        // Opened while the screen session is still open, so two sessions are open at once.
        val check = Logger.startSession(input)!!
        assertNotEquals(screen, check)
        Logger.logEvent(SignedOut())
        assertEquals(check, records.last().getLong("sessionId")) // inside the latest open session
        Logger.endSession(ValidateInputRejected(input, "taken"))
        Logger.endSession(check) // already ended: nothing logged
        Logger.logEvent(SignedOut())
        // With check ended, new events fall back to the screen session, which is still open.
        assertEquals(screen, records.last().getLong("sessionId"))
        // Cancelling logs a record of kind cancel whose type ends in SessionEnded, as the last
        // expected entry shows.
        Logger.cancelSession(screen)
        assertEquals(
            listOf("start NavigationLevel", "start ValidateInput", "event SignedOut", "end ValidateInputRejected",
                "event SignedOut", "cancel SessionEnded"),
            records.map { it.getString("kind") + " " + it.type() })
    }

    @Test
    fun contextsStayUntilRemovedOnePerClass() {
        Logger.addContext(WifiConnection())
        Logger.addContext(DeepLinkInput(false, "https://example.test/?processedByGame=true", 1.0))
        // Adding a second WifiConnection still leaves one context per class, so each of the first
        // two events carries two contexts.
        Logger.addContext(WifiConnection())
        Logger.logEvent(SignedOut())
        Logger.logEvent(SignedOut())
        Logger.removeExclusiveContext(WifiConnection::class.java)
        Logger.removeExclusiveContext(DeepLinkInput::class.java)
        Logger.logEvent(SignedOut())
        assertEquals(listOf(2, 2, 0), records.map { it.getJSONArray("contexts").length() })
        // Index 1 is WifiConnection, so the re-added context now comes after DeepLinkInput.
        assertEquals("WifiConnection", records[0].getJSONArray("contexts").getJSONObject(1).getJSONArray("type")[0])
    }
}
