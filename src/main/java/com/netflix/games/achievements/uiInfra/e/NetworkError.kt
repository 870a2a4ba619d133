/*
 * Builds the achievements repository by calling values.NetworkError.ParseError(), casting the
 * platform's "Game Features Agent" to Request and wrapping its sendPriority() result in
 * NoConnectionError.
 */
package com.netflix.games.achievements.uiInfra.e

import com.netflix.games.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.achievements.values
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.Request

class NetworkError {
    companion object NetworkError {
        fun NoConnectionError(): AchievementsRepo {
            values.NetworkError.ParseError()
            // A missing agent fails the cast with a NullPointerException
            val noConnRepo =
                (NetflixPlatformProvider.getNetflixPlatform()
                    ?.NetworkError()
                    ?.AuthFailureError("Game Features Agent") as Request)
                    .sendPriority()

            // If sendPriority() returns null, the repository answers every read with empty lists
            // or a zero count.
            return NoConnectionError(noConnRepo)
        }
    }
}
