/*
 * Turns each batch of unlock notices shown into one AchievementShowNotification event with the SDK
 * as its source. The session id is fixed at construction and may be null.
 */
package com.netflix.nfgsdk.internal.b.e.e

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.uiInfra.api.models.Achievement

/**
 * Logs each unlock notice shown, within the game play session it was shown in.
 */
class AuthFailureError(private val gamePlaySessionId: String?) : com.netflix.nfgsdk.internal.b.e.d.NetworkError {
    /**
     * One event per call, listing each achievement's ParseError() value in order. An empty list
     * still logs an event with an empty array.
     */
    override fun NetworkError(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementShowNotification(
                NotificationSource.sdk,
                achievements.map { it.ParseError() }.toTypedArray(),
                AchievementActionType.showAchievementNotification,
                null,
                gamePlaySessionId
            )
        )
    }
}
