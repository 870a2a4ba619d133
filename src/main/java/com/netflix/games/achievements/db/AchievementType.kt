package com.netflix.games.achievements.db

/**
 * How an achievement is earned; stored by ordinal in the achievement_type column.
 */
enum class AchievementType {
    GOAL_BASED
}
