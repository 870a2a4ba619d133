package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

/**
 * The achievements of the current profile as the SDK's screens show them.
 */
interface AchievementsRepo {
    /** Marks the achievements as shown to the player; the read receipt goes to the server. */
    suspend fun AuthFailureError(achievementId: List<String>)

    /** The achievements waiting to be shown to the player. */
    suspend fun AuthFailureError(): List<Achievement>

    /** Unlocked and total count. */
    fun NoConnectionError(): Flow<AchievementCount>

    /** The achievements waiting to be shown to the player, as they change. */
    fun ParseError(): Flow<List<Achievement>>

    /** The achievements the query selects, as they change. */
    fun getAchievements(query: AchievementsQuery): Flow<List<Achievement>>
}
