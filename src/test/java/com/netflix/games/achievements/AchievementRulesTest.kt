/*
 * Drives the achievement network, timeout and refresh code against canned GraphQL answers and a
 * database. Answers replaces the repository and returns the JSON stored under each operation name,
 * so each test names the operations it expects. network builds the network object around those
 * answers and the shared cl instance. entry fills every field of an AchievementEntry except name,
 * state, unlock time and retries with fixed values under profile P.
 */
package com.netflix.games.achievements

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.games.achievements.AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
import com.netflix.games.achievements.AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.achievements.AchievementStatus.OK
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.AchievementType
import com.netflix.games.achievements.db.ParseError.LOCKED
import com.netflix.games.achievements.db.ParseError.LOCKED_AWAIT_SERVER_UNLOCK
import com.netflix.games.achievements.db.ParseError.UNLOCKED_NOTIFY_USER
import com.netflix.mediaclient.a.e.c.a.NoConnectionError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Rules the achievement jobs rest on: answers by kind, the time-out of pending unlocks, refresh over pending ones. */
@RunWith(RobolectricTestRunner::class)
class AchievementRulesTest {
    private val cl = com.netflix.games.achievements.c.JSONException()

    /** A GraphQL repository that answers each operation with the given response JSON. */
    private class Answers(private val json: Map<String, String>) : com.netflix.nfgsdk.internal.graphql.a.ParseError {
        // getValue throws for an operation with no stored answer, so an unexpected request fails
        // the test.
        override suspend fun <D : Query.Data> JSONException(query: Query<D>, profileId: String?) =
            query.parseJsonResponse(json.getValue(query.name()))

        // Priority, profile and the token flag are ignored; only the mutation's name picks the
        // answer.
        override suspend fun <D : Mutation.Data> JSONException(
            mutation: Mutation<D>, recommendedPriority: NoConnectionError?, profileId: String?, isMutationRequiringOmaBearerToken: Boolean,
        ) = mutation.parseJsonResponse(json.getValue(mutation.name()))
    }

    private fun network(vararg json: Pair<String, String>) =
        com.netflix.games.achievements.a.NetworkError(cl).apply { setRepository(Answers(json.toMap())) }

    private fun entry(name: String, state: com.netflix.games.achievements.db.ParseError, unlockedAt: Long? = null, retries: Int = 0) =
        AchievementEntry("P", name, name, null, null, null, null, unlockedAt, null, null, AchievementType.GOAL_BASED, null, 0, state, retries, 0)

    /**
     * Each call builds and opens a database object on the Robolectric application.
     */
    private fun db() = com.netflix.games.achievements.db.AuthFailureError(RuntimeEnvironment.getApplication()).apply { openDatabase() }

    /**
     * One answer of each kind: a succeeds, b is unknown to the server, and c is archived.
     */
    private val unlocked = "unlockAchievements" to """{"data":{"ngpAchievement_unlock":[
        {"__typename":"NGPAchievement_UnlockSuccess","achievementName":"a","idempotentKey":"k","unlockedAt":"2024-03-01T10:00:00.000Z"},
        {"__typename":"NGPAchievement_UnknownAchievementError","achievementName":"b","message":"unknown"},
        {"__typename":"NGPAchievement_ArchivedAchievementError","achievementName":"c","message":"archived"}]}}"""

    @Test
    fun answersByKindBecomeStatuses() = runBlocking {
        val read = "markAchievementsAsRead" to """{"data":{"ngpAchievement_unlockedMarkAsRead":[
            {"__typename":"NGPAchievement_MarkAsReadSuccess","achievementName":"a","idempotentKey":"k","readAt":"2024-03-01T10:00:05.000Z"},
            {"__typename":"NGPAchievement_AchievementLockedError","achievementName":"c","message":"locked"}]}}"""
        val entries = listOf(entry("a", LOCKED_AWAIT_SERVER_UNLOCK), entry("b", LOCKED), entry("c", LOCKED))
        // Here three results come back, in the order of the entries.
        val results = network(unlocked, read).updateAchievementsOffline("P", entries)
        assertEquals(listOf(OK, ERROR_UNKNOWN_ACHIEVEMENT, ERROR_ARCHIVED_ACHIEVEMENT), results.map { it.status })
        // The success's unlockedAt string becomes 1709287200000 ms since the epoch, and a moves to
        // UNLOCKED_NOTIFY_USER.
        assertEquals(UNLOCKED_NOTIFY_USER to 1709287200000L, results[0].achievement!!.let { it.state to it.unlockTimestamp })
        // The online update gives only two statuses for the same three entries: OK and
        // ERROR_ARCHIVED_ACHIEVEMENT.
        assertEquals(listOf(OK, ERROR_ARCHIVED_ACHIEVEMENT), network(unlocked, read).updateAchievements("P", entries).map { it.status })
    }

    @Test
    fun pendingUnlockTimesOutOnlyWhenStaleAndTriedTenTimes() = runBlocking {
        val db = db()
        // One millisecond past 72 hours old, so the two entries differ only in their retry count.
        val stale = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(72) - 1
        db.upsert(listOf(entry("a", LOCKED_AWAIT_SERVER_UNLOCK, stale, 9), entry("x", LOCKED_AWAIT_SERVER_UNLOCK, stale, 10)))
        com.netflix.games.achievements.e.AuthFailureError.NoConnectionError("P", db, network(unlocked), cl)
        // a, with 9 retries, takes the server's success, while x, stale with 10 retries, falls
        // back to LOCKED. Sorting removes any dependence on the order getEntries returns.
        assertEquals(listOf("a" to UNLOCKED_NOTIFY_USER, "x" to LOCKED), db.getEntries("P").map { it.name to it.state }.sortedBy { it.first })
    }

    @Test
    fun refreshKeepsPendingUnlockAndDropsWhatTheServerNoLongerLists() = runBlocking {
        val db = db()
        db.upsert(listOf(entry("a", LOCKED_AWAIT_SERVER_UNLOCK), entry("gone", LOCKED)))
        val list = "Achievements" to """{"data":{"ngpAchievements":[{"__typename":"NGPAchievement","name":"a",
            "definition":{"__typename":"NGPAchievement_Definition","title":"A","lockedDescription":"l","lockedIconUrl":null,
              "unlockedDescription":"u","unlockedIconUrl":null,"createdAt":"2024-01-15T10:00:00.000Z"},
            "status":{"__typename":"NGPAchievement_Locked","isHidden":false}}]}}"""
        com.netflix.games.achievements.e.NoConnectionError.refreshAchievements("P", RuntimeEnvironment.getApplication(), db, network(list))
        // a keeps its pending state although the server lists it as locked, and gone, which is
        // absent from the answer, is removed.
        assertEquals(listOf("a" to LOCKED_AWAIT_SERVER_UNLOCK), db.getEntries("P").map { it.name to it.state })
    }
}
