/*
 * Outcomes a leaderboard call reports with its result; OK means success.
 */
package com.netflix.android.api.leaderboard

enum class LeaderboardStatus {
    OK,
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_LEADERBOARD,
    ERROR_ENTRY_NOT_FOUND,
    ERROR_NETWORK,
    ERROR_INTERNAL,
}
