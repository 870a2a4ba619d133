package com.netflix.mediaclient.service

import com.netflix.games.achievements.AchievementUiAgent
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The game features agent: holds the achievements' store and network for the SDK and its screens,
 * and is ready once the user agent is and the store is open.
 */
class Request(clientContext: PlatformClientContext, dependencies: List<String>) :
    ParseError(clientContext, dependencies) {

    private val achievementUiAgent by lazy { AchievementUiAgent(c_()) }

    override fun NoConnectionError(): String = "Game Features Agent"

    fun sendPriority(): AchievementUiAgent = achievementUiAgent

    override fun TimeoutError() {
        val userAgent = a_().NoConnectionError(UserAgent::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                userAgent?.let { achievementUiAgent.doInit(it) }
                com.netflix.mediaclient.android.app.NoConnectionError.ParseError
            } catch (e: Exception) {
                NetflixStatus(StatusCode.INTERNAL_ERROR).apply { NetworkError(e.toString()) }
            }
            NoConnectionError(status)
        }
    }
}
