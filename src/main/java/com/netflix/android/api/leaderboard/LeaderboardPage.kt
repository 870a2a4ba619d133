package com.netflix.android.api.leaderboard

/** A run of entries in rank order, with the cursors to fetch the entries before and after it. */
interface LeaderboardPage {
    val startCursor: String?
    val endCursor: String?
    val leaderboardEntries: List<LeaderboardEntry>

    fun hasMoreAfterEnd(): Boolean

    fun hasMoreBeforeStart(): Boolean
}
