/*
 * Immutable LeaderboardEntry value giving a player's position, rank and score on a leaderboard,
 * with the player's identity built once at construction from the id and handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.a

import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.player.PlayerIdentity

internal class JSONException(
    override val  position: Int,
    override val  rank: Int,
    override val  score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * Built eagerly from playerId and handle, so the same instance is returned on every read.
     */
    override val playerIdentity: PlayerIdentity =
        com.netflix.nfgsdk.internal.playeridentity.AuthFailureError(playerId, handle)

    /**
     * Equality checks the raw playerId and handle rather than playerIdentity, along with position,
     * rank and score.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JSONException) return false
        if (position != other.position) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (playerId != other.playerId) return false
        if (handle != other.handle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + playerId.hashCode()
        // A null handle contributes 0, matching equals, which treats two null handles as equal.
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntryImpl(position=$position, rank=$rank, score=$score, playerId=$playerId, handle=$handle)"
    }
}
