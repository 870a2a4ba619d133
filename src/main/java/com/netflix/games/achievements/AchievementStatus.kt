/*
 * Outcomes of achievements calls, each with a fixed integer in value: 0 for OK and a distinct
 * negative number for each error.
 */
package com.netflix.games.achievements

/**
 * The outcome of an achievements call.
 */
enum class AchievementStatus(@JvmField val value: Int) {
    OK(0),
    ERROR_UNKNOWN_ACHIEVEMENT(-1),
    ERROR_ARCHIVED_ACHIEVEMENT(-2),
    ERROR_INTERNAL(-3),
    ERROR_NETWORK(-4),
    ERROR_UNAVAILABLE(-5),
    ERROR_PLATFORM_NOT_INITIALIZED(-6),
    ERROR_USER_PROFILE_NOT_SELECTED(-7),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-8),
    ERROR_TIMED_OUT(-9),
}
