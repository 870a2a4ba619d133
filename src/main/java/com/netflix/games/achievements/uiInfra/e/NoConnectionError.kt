/*
 * Implements AchievementsRepo over an optional JSONException source, converting each
 * AchievementEntry into an Achievement whose description, icon and status depend on
 * ParseError.isUnlocked(state). Every method delegates to networkError and passes entries through
 * AuthFailureError(entry). When networkError is null, the reads return empty lists or a zero
 * count, and the id-list call does nothing.
 */
package com.netflix.games.achievements.uiInfra.e

import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.ParseError
import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.uiInfra.api.AchievementsQuery
import com.netflix.games.achievements.uiInfra.api.JSONException
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.values
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class NoConnectionError(
    private val networkError: JSONException?
) : AchievementsRepo {

    /**
     * Converts one entry. A null title becomes "", and the icon is unlockedIconUrl for an unlocked
     * state, otherwise lockedIconUrl.
     */
    fun AuthFailureError(achievementEntry: AchievementEntry): Achievement {
        return Achievement(
            achievementEntry.name,
            achievementEntry.title ?: "",
            achievementEntry.description(),
            if (ParseError.isUnlocked(achievementEntry.state)) {
                achievementEntry.unlockedIconUrl
            } else achievementEntry.lockedIconUrl,
            achievementEntry.status()
        )
    }

    /**
     * An unlocked entry gets its timestamp converted by values.NetworkError.NoConnectionError
     * (null if unlockTimestamp is null) and the notified flag. A locked entry gets a fixed
     * AuthFailureError value and the hidden flag.
     */
    private fun AchievementEntry.status(): AchievementStatus {
        return if (ParseError.isUnlocked(state)) {
            AchievementStatus.AuthFailureError(
                unlockTimestamp?.let { values.NetworkError.NoConnectionError(it) },
                ParseError.isNotified(state)
            )
        } else {
            AchievementStatus.ParseError(
                com.netflix.games.achievements.uiInfra.api.models.ParseError.AuthFailureError,
                ParseError.isHidden(state)
            )
        }
    }

    private fun AchievementEntry.description(): String {
        return if (ParseError.isUnlocked(state)) {
            unlockedDescription ?: ""
        } else {
            lockedDescription ?: ""
        }
    }

    override suspend fun AuthFailureError(achievementId: List<String>) {
        // With no source, the ids are dropped and nothing is reported.
        networkError?.NoConnectionError(achievementId)
    }

    override suspend fun AuthFailureError(): List<Achievement> {
        return networkError?.AuthFailureError()?.map { AuthFailureError(it) } ?: emptyList()
    }

    override fun NoConnectionError(): Flow<AchievementCount> {
        // With no source, the flow emits one AchievementCount(0, 0) and completes.
        return networkError?.NetworkError() ?: flowOf(AchievementCount(0, 0))
    }

    override fun ParseError(): Flow<List<Achievement>> {
        // The outer map runs once per flow emission, and the inner map converts every entry in
        // that emitted list.
        return networkError?.ParseError()?.map { it.map { AuthFailureError(it) } }
            ?: flowOf(emptyList())
    }

    override fun getAchievements(query: AchievementsQuery): Flow<List<Achievement>> {
        return networkError?.JSONException(query)
            ?.map { it.map { AuthFailureError(it) } }
            ?: flowOf(emptyList())
    }
}
