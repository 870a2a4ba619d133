package com.netflix.games.achievements.uiInfra.api.models

/**
 * How many achievements are unlocked, of how many.
 */
data class AchievementCount(private val unlockedCount: Int, private val totalCount: Int) {
    fun NoConnectionError(): Int = unlockedCount

    fun ParseError(): Int = totalCount
}
