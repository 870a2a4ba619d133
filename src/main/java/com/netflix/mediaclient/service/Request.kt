/*
 * Agent for the game features. It waits for the user agent, then opens the achievements store on
 * an IO coroutine and reports OK. If that throws, it reports INTERNAL_ERROR with the exception
 * text, and a failed user agent fails this agent too.
 */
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

    /**
     * Lazy, so the AchievementUiAgent is built with the application context on first use, even if
     * sendPriority is called before start.
     */
    private val achievementUiAgent by lazy { AchievementUiAgent(c_()) }

    override fun NoConnectionError(): String = "Game Features Agent"

    fun sendPriority(): AchievementUiAgent = achievementUiAgent

    override fun TimeoutError() {
        // The listener fires at once if the user agent's start has already ended. When no
        // registered agent is a UserAgent, the registry calls onFailed straight away.
        a_().registerListener(UserAgent::class.java, object : AgentReadyListener<UserAgent> {
            override fun onReady(agent: UserAgent) {
                // doInit runs off the main thread. NoConnectionError(status) posts the result back
                // to the agent's handler, where a second report is ignored.
                CoroutineScope(Dispatchers.IO).launch {
                    val status = try {
                        achievementUiAgent.doInit(agent)
                        com.netflix.mediaclient.android.app.CommonStatus.OK
                    } catch (e: Exception) {
                        NetflixStatus(StatusCode.INTERNAL_ERROR).apply { NetworkError(e.toString()) }
                    }
                    NoConnectionError(status)
                }
            }

            override fun onFailed() {
                NoConnectionError(NetflixStatus(StatusCode.INTERNAL_ERROR).apply { NetworkError("no user agent") })
            }
        })
    }
}
