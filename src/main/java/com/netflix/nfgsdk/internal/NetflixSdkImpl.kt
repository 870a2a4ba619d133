package com.netflix.nfgsdk.internal

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEvent
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.games.achievements.Achievements
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK: starts the platform for the game and tells the game's event handlers what happens.
 */
class NetflixSdkImpl(private val gameAppContext: GameAppContext) : NetflixSdk, ServerError {

    /** The services of the games API (platform, messaging client, player identity, achievements), built once each. */
    private val services = com.netflix.games.d.NetworkError(gameAppContext.ParseError())
    private val platform: NetflixPlatform = services.NoConnectionError()
    private val eventHandlers = CopyOnWriteArrayList<NetflixSdkEventHandler>()

    @Volatile
    private var sdkState = NetflixSdkState(null, null)
    private var userAgent: UserAgent? = null
    private var initEvent: NetflixSdkEvent? = null

    private val userStatusListener = object : UserStatusListener {
        override fun onLogin() = onUserStateChanged()

        override fun onLogout(logoutReason: UserAgent.LogoutReason) = onUserStateChanged()

        override fun onProfileChange(success: Boolean) = onUserStateChanged()
    }

    init {
        platform.AuthFailureError(object : valueOf {
            override fun onInitialized(agent: UserAgent) {
                Log.AuthFailureError(TAG, "platform initialized")
                userAgent = agent
                agent.addListener(userStatusListener)
                sdkState = JSONException.AuthFailureError(agent, sdkState)
                notify(NetflixSdkEvent(NetflixSdkEvent.Type.INITIALIZED, sdkState))
            }

            override fun onInitializationFailed(status: Status) {
                Log.NoConnectionError(TAG, "platform init failed $status")
                notify(NetflixSdkEvent(NetflixSdkEvent.Type.INIT_FAILED, sdkState, status.ParseError().name))
                gameAppContext.valueOf().onSdkInitFailed(status)
            }
        })
        platform.initialize()
    }

    private fun onUserStateChanged() {
        val agent = userAgent ?: return
        sdkState = JSONException.AuthFailureError(agent, sdkState)
        notify(NetflixSdkEvent(NetflixSdkEvent.Type.USER_STATE_CHANGED, sdkState))
    }

    @Synchronized
    private fun notify(event: NetflixSdkEvent) {
        if (event.type != NetflixSdkEvent.Type.USER_STATE_CHANGED) {
            initEvent = event
        }
        eventHandlers.forEach { it.onNetflixSdkEvent(event) }
    }

    /** Adds a handler; one added after the start has ended hears its outcome at once. */
    @Synchronized
    fun addEventHandler(handler: NetflixSdkEventHandler) {
        eventHandlers.add(handler)
        initEvent?.let { handler.onNetflixSdkEvent(it) }
    }

    override fun getNetflixSdkState(): NetflixSdkState = sdkState

    override fun NoConnectionError(): NetflixPlatform = platform

    override fun AuthFailureError(): GameAppContext = gameAppContext

    fun createAchievements(): Achievements = services.ParseError()

    fun createCloudSave(): CloudSave? = com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(this)

    fun createLeaderboards(): Leaderboards = com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl(this)

    fun createMessaging(): NetflixMessaging =
        com.netflix.nfgsdk.internal.j.NoConnectionError(this, services.AuthFailureError(), com.netflix.msl.io.NetworkError())

    fun createPlayerIdentity(): NetflixPlayerIdentity = com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(this)

    fun createStats(): Stats = object : Stats {}

    companion object {
        private const val TAG = "nf_nfgSdk"
    }
}
