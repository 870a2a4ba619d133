package com.netflix.android.api.leaderboard

import com.netflix.android.api.common.FetchDirection

/**
 * The game's access to leaderboards. Each call asks for the current or the previous period of the
 * board ([LeaderboardOption]) and reports its outcome through the callback, on the main thread.
 */
interface Leaderboards {
    fun getLeaderboardInfo(leaderboardName: String, option: LeaderboardOption, callback: LeaderboardInfoCallback)

    /** The first [maxEntries] entries, best rank first. */
    fun getTopEntries(leaderboardName: String, maxEntries: Int, option: LeaderboardOption, callback: LeaderboardEntriesCallback)

    /** Up to [maxEntries] entries around the current player's entry. */
    fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        option: LeaderboardOption,
        callback: LeaderboardEntriesCallback,
    )

    /** Up to [maxEntries] entries after or before [cursor], a page's start or end cursor. */
    fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: LeaderboardEntriesCallback,
    )

    fun getCurrentPlayerEntry(leaderboardName: String, option: LeaderboardOption, callback: LeaderboardEntryCallback)

    fun interface LeaderboardInfoCallback {
        fun onResult(result: LeaderboardInfoResult)
    }

    fun interface LeaderboardEntriesCallback {
        fun onResult(result: LeaderboardEntriesResult)
    }

    fun interface LeaderboardEntryCallback {
        fun onResult(result: LeaderboardEntryResult)
    }

    class LeaderboardInfoResult(@JvmField val leaderboardInfo: LeaderboardInfo?, @JvmField val status: LeaderboardStatus)

    class LeaderboardEntriesResult(@JvmField val leaderboardPage: LeaderboardPage?, @JvmField val status: LeaderboardStatus)

    class LeaderboardEntryResult(@JvmField val leaderboardEntry: LeaderboardEntry?, @JvmField val status: LeaderboardStatus)
}
