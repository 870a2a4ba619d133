package com.netflix.games.achievements

/**
 * An achievement of the game, by name, and whether the current profile has still to earn it.
 */
interface Achievement {
    val name: String
    val isLocked: Boolean
}
