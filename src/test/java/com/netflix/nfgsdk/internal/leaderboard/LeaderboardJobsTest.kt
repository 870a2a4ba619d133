package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardOption
import com.netflix.android.api.leaderboard.LeaderboardOption.CURRENT
import com.netflix.android.api.leaderboard.LeaderboardOption.PREVIOUS
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.player.RequestStatus
import com.netflix.nfgsdk.internal.SdkComponents
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule

/** J28, J29, J31 from the SDK's start, signed in with profile PROF-0001 (player USER-0001), on the data file's boards. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private lateinit var sdk: SdkComponents
    /**
     * A getter, so each use reads the current sdk; !! fails when no leaderboards object is
     * available.
     */
    private val boards get() = sdk.getLeaderboards()!!

    @Before
    fun start() {
        sdk = startSdk()
        signIn(sdk)
    }

    /**
     * Passes a setter to call and returns only after awaitMain sees that the setter has stored a
     * non-null value.
     */
    private fun <R : Any> await(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        call { result = it }
        awaitMain { result != null }
        return result!!
    }

    /**
     * Formats a result as its status followed by name, count and period, or as the status and
     * "null" when there is no info, for example "ERROR_UNKNOWN_LEADERBOARD null".
     */
    private fun info(name: String, option: LeaderboardOption) = await<Leaderboards.LeaderboardInfoResult> { done ->
        boards.getLeaderboardInfo(name, option) { done(it) }
    }.let { "${it.status} " + it.leaderboardInfo?.run { "${getLeaderboardName()} ${getCount()} ${getStartDate()}..${getNextStartDate()}" } }

    /** The page as "status, has-before entries has-after", each entry "position/rank player score". */
    private fun page(fetch: (Leaderboards.LeaderboardEntriesCallback) -> Unit): Pair<String, Leaderboards.LeaderboardEntriesResult> {
        val result = await<Leaderboards.LeaderboardEntriesResult> { done -> fetch { done(it) } }
        // The raw result is returned as well, so tests can take its start and end cursors.
        return "${result.status} " + result.leaderboardPage?.run {
            "${hasMoreBeforeStart()} " + leaderboardEntries.joinToString { "${it.position}/${it.rank} ${it.playerIdentity.playerId} ${it.score}" } +
                " ${hasMoreAfterEnd()}"
        } to result
    }

    /**
     * Asks for three entries at a time; cursor!! fails the test when the previous page gave no
     * cursor.
     */
    private fun more(name: String, cursor: String?, direction: FetchDirection, option: LeaderboardOption) =
        page { boards.getMoreEntries(name, cursor!!, 3, direction, option, it) }

    /**
     * Formats the player's own entry as position/rank, player id, handle and score.
     */
    private fun own(name: String, option: LeaderboardOption) = await<Leaderboards.LeaderboardEntryResult> { done ->
        boards.getCurrentPlayerEntry(name, option) { done(it) }
    }.let { "${it.status} " + it.leaderboardEntry?.run { "$position/$rank ${playerIdentity.playerId} ${playerIdentity.handle} $score" } }

    @Test
    fun j28InfoCurrentAndPrevious() {
        assertEquals("OK high_score 8 2024-06-01T00:00:00.000Z..2024-07-01T00:00:00.000Z", info("high_score", CURRENT))
        assertEquals("OK high_score 3 2024-05-01T00:00:00.000Z..2024-06-01T00:00:00.000Z", info("high_score", PREVIOUS))
        // fastest_lap asked for the previous period gets the same answer as a name that does not
        // exist.
        assertEquals("ERROR_UNKNOWN_LEADERBOARD null", info("no_such_board", CURRENT))
        assertEquals("ERROR_UNKNOWN_LEADERBOARD null", info("fastest_lap", PREVIOUS))
    }

    @Test
    fun j29EntriesPagedForwardAndBackAroundThePlayerAndOwn() {
        val (top, topResult) = page { boards.getTopEntries("high_score", 3, CURRENT, it) }
        // Tied scores share a rank: PLAYER-0102 and USER-0002 both have 8200, so the third entry
        // is position 3 with rank 2. The first page has nothing before it and more after it.
        assertEquals("OK false 1/1 PLAYER-0101 9500, 2/2 PLAYER-0102 8200, 3/2 USER-0002 8200 true", top)
        val (next, nextResult) = more("high_score", topResult.leaderboardPage?.endCursor, FetchDirection.AFTER, CURRENT)
        // The next three entries come from the end cursor; USER-0001, with 6400, sits at position
        // 5.
        assertEquals("OK true 4/4 PLAYER-0103 7000, 5/5 USER-0001 6400, 6/6 PLAYER-0104 5100 true", next)
        // Paging back from the second page's start cursor gives the first page again.
        assertEquals(top, more("high_score", nextResult.leaderboardPage?.startCursor, FetchDirection.BEFORE, CURRENT).first)
        // Asking for three entries around the player gives the same page as the second one, with
        // USER-0001 in the middle.
        assertEquals(next, page { boards.getEntriesAroundCurrentPlayer("high_score", 3, CURRENT, it) }.first)
        // The player's own entry matches position 5 in the pages; its handle comes back null.
        assertEquals("OK 5/5 USER-0001 null 6400", own("high_score", CURRENT))
    }

    /** The previous period runs through operations of its own (…PrevOccurrence), cursors included. */
    @Test
    fun previousPeriodPagesAndOwnEntry() {
        val (top, topResult) = page { boards.getTopEntries("high_score", 2, PREVIOUS, it) }
        // In the previous period USER-0001 leads with 9100, and there are three entries in all,
        // matching info's count of 3.
        assertEquals("OK false 1/1 USER-0001 9100, 2/2 PLAYER-0102 7700 true", top)
        val (next, nextResult) = more("high_score", topResult.leaderboardPage?.endCursor, FetchDirection.AFTER, PREVIOUS)
        // The last page holds one entry and has nothing after it.
        assertEquals("OK true 3/3 PLAYER-0105 4000 false", next)
        assertEquals("OK false 1/1 USER-0001 9100, 2/2 PLAYER-0102 7700 true",
            more("high_score", nextResult.leaderboardPage?.startCursor, FetchDirection.BEFORE, PREVIOUS).first)
        // The player is first, so the page of two around the player starts at the top.
        assertEquals("OK false 1/1 USER-0001 9100, 2/2 PLAYER-0102 7700 true",
            page { boards.getEntriesAroundCurrentPlayer("high_score", 2, PREVIOUS, it) }.first)
        assertEquals("OK 1/1 USER-0001 null 9100", own("high_score", PREVIOUS))
    }

    @Test
    fun missingEntryUnknownBoardAndNoServer() {
        // fastest_lap answers ERROR_ENTRY_NOT_FOUND, unlike the unknown name below, which answers
        // ERROR_UNKNOWN_LEADERBOARD.
        assertEquals("ERROR_ENTRY_NOT_FOUND null", own("fastest_lap", CURRENT))
        assertEquals("ERROR_ENTRY_NOT_FOUND null", page { boards.getEntriesAroundCurrentPlayer("fastest_lap", 3, CURRENT, it) }.first)
        assertEquals("ERROR_UNKNOWN_LEADERBOARD null", page { boards.getTopEntries("no_such_board", 3, CURRENT, it) }.first)
        assertEquals("ERROR_UNKNOWN_LEADERBOARD null", own("no_such_board", PREVIOUS))
        // With the server stopped, the next call comes back as ERROR_NETWORK; the rule's after()
        // still calls stop.
        standIn.server.stop()
        assertEquals("ERROR_NETWORK null", info("high_score", CURRENT))
    }

    @Test
    fun j31OtherPlayersIdentities() {
        val result = await<com.netflix.android.api.player.NetflixPlayerIdentity.GetPlayerIdentitiesResult> { done ->
            sdk.getNetflixPlayerIdentity()!!.getPlayerIdentities(listOf("PLAYER-0101", "PLAYER-0104", "USER-0002", "NOBODY")) { done(it) }
        }
        assertEquals(RequestStatus.OK, result.status)
        // Each id gets its own status: found ids come with a handle, PLAYER-0104 is UNAVAILABLE
        // and NOBODY is NOT_FOUND, while the overall status stays OK.
        assertEquals(
            mapOf("PLAYER-0101" to "OK PLAYER-0101 ace#0101", "PLAYER-0104" to "UNAVAILABLE null null",
                "USER-0002" to "OK USER-0002 sam#1234", "NOBODY" to "NOT_FOUND null null"),
            result.identities!!.mapValues { (_, it) -> "${it.status} ${it.playerIdentity?.playerId} ${it.playerIdentity?.handle}" },
        )
    }
}
