/*
 * Describes a leaderboard's entry count, name and start dates; the deprecated count() and
 * leaderboardName() delegate to the getters, so implementers supply only the four abstract
 * getters.
 */
package com.netflix.android.api.leaderboard

interface LeaderboardInfo {
    @Deprecated(
        "Replace with count.",
        ReplaceWith("count"),
        DeprecationLevel.WARNING
    )
    fun count(): Int = getCount()

    fun getCount(): Int

    @Deprecated(
        "Replace with leaderboardName.",
        ReplaceWith("leaderboardName"),
        DeprecationLevel.WARNING
    )
    fun leaderboardName(): String = getLeaderboardName()

    fun getLeaderboardName(): String

    fun getStartDate(): String

    fun getNextStartDate(): String
}
