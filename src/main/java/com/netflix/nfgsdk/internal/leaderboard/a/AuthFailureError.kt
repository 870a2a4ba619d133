/*
 * Immutable LeaderboardInfo value holding a leaderboard's name, count and start dates; the getters
 * turn null strings into empty strings, while equality and hashing use the raw nullable fields.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardInfo

internal class AuthFailureError(
    private val leaderboardName: String?,
    private val count: Int,
    private val nextStartDate: String?,
    private val startDate: String?
) : LeaderboardInfo {
    /**
     * A null name is reported as an empty string, so callers of the getters never see null.
     */
    override fun getLeaderboardName(): String = leaderboardName.orEmpty()

    override fun getCount(): Int = count

    override fun getStartDate(): String = startDate.orEmpty()

    override fun getNextStartDate(): String = nextStartDate.orEmpty()

    /**
     * Compares the stored nullable fields, so a null date and an empty date are unequal even
     * though their getters return the same value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFailureError) return false
        if (leaderboardName != other.leaderboardName) return false
        if (count != other.count) return false
        if (nextStartDate != other.nextStartDate) return false
        if (startDate != other.startDate) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable String gives 0 for null, which keeps hashing consistent
        // with equals on the raw values.
        var result = leaderboardName.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + nextStartDate.hashCode()
        result = 31 * result + startDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardInfoImpl(leaderboardName=$leaderboardName, count=$count, nextStartDate=$nextStartDate, startDate=$startDate)"
    }
}
