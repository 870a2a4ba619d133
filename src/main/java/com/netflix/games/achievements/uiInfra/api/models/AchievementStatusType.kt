package com.netflix.games.achievements.uiInfra.api.models

/**
 * A status to select achievements by.
 */
sealed class AchievementStatusType {
    object Unlocked : AchievementStatusType()

    object Locked : AchievementStatusType()
}
