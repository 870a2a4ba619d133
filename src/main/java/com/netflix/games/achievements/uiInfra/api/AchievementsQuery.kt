/*
 * Holds the statuses a query selects and hands the same list back through its one accessor.
 */
package com.netflix.games.achievements.uiInfra.api

import com.netflix.games.achievements.uiInfra.api.models.AchievementStatusType

/**
 * Selects achievements by status.
 */
data class AchievementsQuery(private val statusTypes: List<AchievementStatusType>) {
    fun ParseError(): List<AchievementStatusType> = statusTypes
}
