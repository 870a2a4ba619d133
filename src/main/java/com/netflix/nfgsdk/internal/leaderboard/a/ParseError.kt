/*
 * Immutable LeaderboardPage value holding one slice of entries, with its start and end cursors and
 * flags for further entries on either side.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardPage

internal class ParseError(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParseError) return false
        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        // List equality compares entries pairwise in order, so it depends on each entry's own
        // equals.
        if (leaderboardEntries != other.leaderboardEntries) return false
        return true
    }

    /**
     * Returns the stored hasNextPage flag; nothing is computed from the entries or cursors.
     */
    override fun hasMoreAfterEnd(): Boolean {
        return hasNextPage
    }

    /**
     * Likewise returns the stored hasPreviousPage flag unchanged.
     */
    override fun hasMoreBeforeStart(): Boolean {
        return hasPreviousPage
    }

    override fun hashCode(): Int {
        // A null cursor contributes 0 to the hash.
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Booleans contribute 1 for true and 0 for false, mirroring their direct comparison in
        // equals.
        result = 31 * result + (if (hasNextPage) 1 else 0)
        result = 31 * result + (if (hasPreviousPage) 1 else 0)
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardPageImpl(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, leaderboardEntries=$leaderboardEntries)"
    }
}
