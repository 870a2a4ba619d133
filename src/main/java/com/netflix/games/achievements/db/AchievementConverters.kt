package com.netflix.games.achievements.db

class AchievementConverters {
    /**
     * Stored as the ordinal, so reordering AchievementType changes what saved rows mean.
     */
    fun achievementTypeToInt(value: AchievementType) = value.ordinal

    /**
     * Reads back by index into states(), so each state's code must equal its position there.
     */
    fun intToState(value: Int) = AchievementState.states()[value]

    fun stateToInt(value: AchievementState) = value.code

    fun intToAchievementType(value: Int) = enumValues<AchievementType>()[value]
}
