/*
 * Pairs a leaderboard status with an optional page of entries; ParseError() returns the status,
 * and JSONException() returns the page, which is null when none was supplied.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardStatus

internal class  NetworkError(
    private val status: LeaderboardStatus, private val page: ParseError? = null) {
    fun ParseError(): LeaderboardStatus = status

    fun JSONException(): ParseError? = page

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is  NetworkError) return false
        // Status is compared by reference, so two statuses count as equal only when they are the
        // same instance.
        if (status !== other.status) return false
        if (page != other.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (page?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntriesResponse(status=$status, page=$page)"
    }
}
