package com.netflix.android.api.stats

/**
 * The game's access to stats.
 */
interface Stats
