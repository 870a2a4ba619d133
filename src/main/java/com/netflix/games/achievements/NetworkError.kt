/*
 * Implements Achievements by running each service call as a coroutine in this scope, which
 * defaults to Dispatchers.IO. It logs the result and then switches to Dispatchers.Main to invoke
 * the caller's callback. All work goes through the AuthFailureError service, and one logger is
 * shared with the factory that builds this class.
 */
package com.netflix.games.achievements

import com.netflix.games.c.NoConnectionError
import com.netflix.games.util.Callback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkError private constructor(
    private val achievementService: AuthFailureError,
    val logger: NoConnectionError,
    override val coroutineContext: CoroutineContext
) : Achievements, CoroutineScope {

    constructor(
        achievementService: AuthFailureError,
        logger: NoConnectionError
    ) : this(
        achievementService,
        logger,
        Dispatchers.IO
    )

    override fun getAchievements(callback: Callback<AchievementsResult>) {
        // The service call runs off the main thread; the nested launch to Main makes the callback
        // run on the main thread.
        launch {
            val result = achievementService.AuthFailureError()
            logger.NetworkError(TAG, "getAchievements(callback=${result.status}, ${result.achievements?.size})")
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.NetworkError(TAG, "showAchievementTray()")
        // Unlike the other methods, showing the panel skips the IO step and runs directly on the
        // main dispatcher.
        launch(Dispatchers.Main) {
            achievementService.NoConnectionError()
        }
    }

    override fun unlockAchievement(
        achievementName: String,
        callback: Callback<UnlockAchievementResult>
    ) {
        launch {
            // Both Success and Failure expose status and achievement, so the same log line works
            // for either outcome.
            val result = achievementService.JSONException(achievementName)
            logger.NetworkError(
                TAG, "unlockAchievement(unlockAchievementNow=${result.status}, callback=${result.achievement}"
            )
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievementClientImpl"
    }
}
