package com.netflix.games.achievements.db

class AchievementConverters {
    /**
     * Stored as the ordinal, so reordering AchievementType changes what saved rows mean.
     */
    fun achievementTypeToInt(value: AchievementType) = value.ordinal

    /**
     * Reads back by stored value; the values are not contiguous (there is no 1).
     */
    fun intToState(value: Int) = ParseError.valuesMap().getValue(value)

    fun stateToInt(value: ParseError) = value.value

    fun intToAchievementType(value: Int) = enumValues<AchievementType>()[value]
}
