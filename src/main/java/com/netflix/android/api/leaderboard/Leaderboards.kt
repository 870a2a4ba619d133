package com.netflix.android.api.leaderboard

/**
 * The game's access to leaderboards.
 */
interface Leaderboards
