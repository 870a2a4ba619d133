package com.netflix.android.api.leaderboard

import kotlin.jvm.JvmStatic

/**
 * Options for retrieving leaderboard entries.
 *
 * @property value The integer value of the option.
 */
enum class LeaderboardOption(val value: Int) {
    /**
     * Retrieve entries from the current period.
     */
    CURRENT(0),

    /**
     * Retrieve entries from the previous period.
     */
    PREVIOUS(1);

    /**
     * The companion is private, so fromValue can be called only from inside this enum.
     */
    private companion object {
        /**
         * Converts an integer value back to the corresponding [LeaderboardOption].
         * Defaults to [CURRENT] for any unrecognized values.
         */
        @JvmStatic
        fun fromValue(value: Int): LeaderboardOption {
            // Any value other than 0 or 1, including negatives, maps to CURRENT instead of
            // throwing.
            return when (value) {
                0 -> CURRENT
                1 -> PREVIOUS
                else -> CURRENT
            }
        }
    }
}
