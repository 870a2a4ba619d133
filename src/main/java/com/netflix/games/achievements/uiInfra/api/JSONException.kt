package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The stored achievements the SDK's screens read, for the current profile.
 */
interface JSONException {
    /** The achievements waiting to be shown to the player. */
    suspend fun AuthFailureError(): List<AchievementEntry>

    /** The achievements waiting to be shown to the player, as they change. */
    fun ParseError(): Flow<List<AchievementEntry>>

    /** The achievements the query selects, as they change. */
    fun JSONException(filter: AchievementsQuery): Flow<List<AchievementEntry>>

    /** Unlocked and total count. */
    fun NetworkError(): Flow<AchievementCount>

    /** Marks the achievements as shown to the player. */
    suspend fun NoConnectionError(list: List<String>)
}
