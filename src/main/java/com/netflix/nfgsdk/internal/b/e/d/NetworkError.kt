package com.netflix.nfgsdk.internal.b.e.d

import com.netflix.games.achievements.uiInfra.api.models.Achievement

/**
 * Reports the unlock notices shown over the game.
 */
interface NetworkError {
    fun NetworkError(achievements: List<Achievement>)
}
