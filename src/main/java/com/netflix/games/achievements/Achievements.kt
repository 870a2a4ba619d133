package com.netflix.games.achievements

/**
 * The game's access to achievements.
 */
interface Achievements
