/*
 * Checked exception carrying a leaderboard error message and its cause.
 */
package com.netflix.nfgsdk.internal.leaderboard

internal class LeaderboardException constructor(message: String, throwable: Throwable) :
    Exception(message, throwable)
