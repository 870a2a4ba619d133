package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

/**
 * Locked (possibly hidden) or unlocked (with its unlock time).
 */
sealed class AchievementStatus {
    /** Locked; a hidden one keeps its details concealed. */
    data class ParseError(
        private val type: com.netflix.games.achievements.uiInfra.api.models.ParseError,
        private val isHidden: Boolean,
    ) : AchievementStatus() {
        fun ParseError(): Boolean = isHidden
    }

    /** Unlocked, at the time given, and whether the player was told. */
    data class AuthFailureError(private val unlockTime: Date?, private val isNotified: Boolean) : AchievementStatus() {
        fun ParseError(): Date? = unlockTime
    }
}
