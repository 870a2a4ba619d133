package com.netflix.nfgsdk.internal.h

import com.netflix.cl.Logger
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule
import java.util.concurrent.CopyOnWriteArrayList

/** J32 from the SDK's start, signed in with a profile: the game's own events, the test allocation context. */
@RunWith(RobolectricTestRunner::class)
class InGameEventsJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val records = CopyOnWriteArrayList<JSONObject>()

    /**
     * A typed event: level and stars become fields of the logged event, with stars written as a
     * JSON array.
     */
    class LevelDone(val level: Int, val stars: List<Int>) : InGameEvent("LevelDone")

    /**
     * Returns the first context object of a record that has an allocations key, or null when none
     * does.
     */
    private fun allocations(record: JSONObject) = record.getJSONArray("contexts").let { contexts ->
        (0 until contexts.length()).map { contexts.getJSONObject(it) }.firstOrNull { it.has("allocations") }
    }

    @Test
    fun inGameEventsAndTestAllocation() {
        val sdk = startSdk()
        signIn(sdk)
        // The handler is set after sign-in, so only records logged from here on are captured.
        Logger.setHandler { records += it }
        sdk.getNetflixSdk().sendInGameEvent(LevelDone(3, listOf(1, 2)))
        sdk.getNetflixSdk().sendInGameEvent(Custom("Shop", """{"item":"sword","price":5}"""))
        // Finds the first logged event whose type array starts with the given name; first() throws
        // when none matches.
        fun event(type: String) = records.map { it.getJSONObject("event") }.first { it.optJSONArray("type")?.get(0) == type }
        assertEquals(listOf(3, "[1,2]"), event("LevelDone").run { listOf(get("level"), get("stars").toString()) })
        assertEquals(listOf("sword", 5), event("Shop").run { listOf(get("item"), get("price")) })
        // The allocation runs once the platform is up; a fresh install is answered with the cells for NEW_INSTALL.
        awaitMain {
            // Each pass logs a new Probe event, so the latest record shows whether allocations
            // have been added to its contexts yet.
            sdk.getNetflixSdk().sendInGameEvent(Custom("Probe", "{}"))
            allocations(records.last()) != null
        }
        assertEquals("""{"7001":1,"7002":4}""", allocations(records.last())!!.get("allocations").toString())
    }
}
