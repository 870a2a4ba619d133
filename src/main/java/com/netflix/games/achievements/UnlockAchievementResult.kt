/*
 * Outcome of an unlock request. Success always reports OK, while Failure carries any status given
 * to it; both include the achievement.
 */
package com.netflix.games.achievements

sealed interface UnlockAchievementResult {
    val status: AchievementStatus
    val achievement: Achievement

    data class Success(
        override val achievement: Achievement
    ) : UnlockAchievementResult {
        /**
         * Fixed here, so a Success can never carry a non-OK status.
         */
        override val status = AchievementStatus.OK
    }

    data class Failure(
        override val status: AchievementStatus,
        override val achievement: Achievement
    ) : UnlockAchievementResult
}
