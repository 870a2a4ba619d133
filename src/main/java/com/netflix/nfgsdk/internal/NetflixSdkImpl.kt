/*
 * Starts the platform as soon as the object is built and tells the game's event handlers how that
 * goes. Success stores the user agent, listens for user changes, rebuilds the state, sends
 * INITIALIZED, runs the auth check when the registry has a g.NetworkError, and starts a background
 * allocation. Failure sends INIT_FAILED and tells the SDK's screens. The last start event is kept
 * so a handler added later still hears it. The create methods build components that reach the
 * platform and the game through this object as a ServerError.
 */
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
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.cl.Logger
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK: starts the platform for the game and tells the game's event handlers what happens.
 */
class NetflixSdkImpl(private val gameAppContext: GameAppContext) : NetflixSdk, ServerError {

    /** The services of the games API (platform, messaging client, player identity, achievements), built once each. */
    private val services = com.netflix.games.d.NetworkError(gameAppContext.ParseError())
    /**
     * Taken from services once, so every call here and every component built below uses this same
     * platform.
     */
    private val platform: NetflixPlatform = services.NoConnectionError()
    /**
     * Copy-on-write, so a handler added during a dispatch does not disturb the loop in notify. It
     * is left out of that loop but still hears the event by replay, because initEvent is set
     * first.
     */
    private val eventHandlers = CopyOnWriteArrayList<NetflixSdkEventHandler>()

    /**
     * Volatile, so getNetflixSdkState on any thread sees the latest state without taking the lock.
     */
    @Volatile
    private var sdkState = NetflixSdkState(null, null)
    /**
     * Null until onInitialized runs. Until then, user callbacks produce no event.
     */
    private var userAgent: UserAgent? = null
    /**
     * The last event that was not USER_STATE_CHANGED, meaning INITIALIZED or INIT_FAILED here. It
     * is replayed to handlers added later.
     */
    private var initEvent: NetflixSdkEvent? = null

    private val userStatusListener = object : UserStatusListener {
        override fun onLogin() = onUserStateChanged()

        override fun onLogout(logoutReason: UserAgent.LogoutReason) = onUserStateChanged()

        // A failed profile change leaves the state alone and sends nothing.
        override fun onProfileChange(success: Boolean) {
            if (success) onUserStateChanged()
        }
    }

    init {
        // Registered before initialize() is called below, so the listener is in place for whatever
        // initialize reports.
        platform.AuthFailureError(object : valueOf {
            override fun onInitialized(agent: UserAgent) {
                Log.AuthFailureError(TAG, "platform initialized")
                // Stored before addListener, so a login reported at once already finds the agent
                // in onUserStateChanged.
                userAgent = agent
                agent.addListener(userStatusListener)
                // The new state is built from the agent and the previous state.
                sdkState = JSONException.AuthFailureError(agent, sdkState)
                notify(NetflixSdkEvent(NetflixSdkEvent.Type.INITIALIZED, sdkState))
                // Runs only when the registry has a g.NetworkError. At start the onOk action does
                // nothing.
                platform.NetworkError().NoConnectionError(com.netflix.nfgsdk.internal.g.NetworkError::class.java)?.let {
                    checkUserAuth(gameAppContext.ParseError(), gameAppContext, platform, agent, it) {}
                }
                platform.NetworkError().NoConnectionError(com.netflix.mediaclient.service.msl.NoConnectionError::class.java)?.let {
                    val allocation = com.netflix.nfgsdk.internal.f.NetworkError(gameAppContext.ParseError(), it.JSONException())
                    // A new scope on the IO dispatcher that nothing here keeps or cancels, so the
                    // work outlives this callback.
                    CoroutineScope(Dispatchers.IO).launch { allocation.sendSyntheticAllocation() }
                }
            }

            override fun onInitializationFailed(status: Status) {
                Log.NoConnectionError(TAG, "platform init failed $status")
                // The event carries the name of status.ParseError() along with the unchanged
                // state.
                notify(NetflixSdkEvent(NetflixSdkEvent.Type.INIT_FAILED, sdkState, status.ParseError().name))
                gameAppContext.valueOf().onSdkInitFailed(status)
            }
        })
        platform.initialize()
    }

    private fun onUserStateChanged() {
        val agent = userAgent ?: return
        // A login, a logout or a successful profile change each rebuild the state and send
        // USER_STATE_CHANGED.
        sdkState = JSONException.AuthFailureError(agent, sdkState)
        notify(NetflixSdkEvent(NetflixSdkEvent.Type.USER_STATE_CHANGED, sdkState))
    }

    /**
     * Holds the same lock as addEventHandler, so each handler gets a given event once, either by
     * dispatch or by replay, never both. Handlers run under the lock, so a slow one holds up other
     * dispatches and additions.
     */
    @Synchronized
    private fun notify(event: NetflixSdkEvent) {
        // User-state events are never replayed, so a late handler still learns how the start
        // ended.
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

    override fun sendInGameEvent(event: InGameEvent) {
        // The event is converted together with the current game play session id.
        Logger.logEvent(com.netflix.nfgsdk.internal.h.AuthFailureError.fromEvent(event, NetflixPlatformProvider.getGamePlaySessionId()))
    }

    override fun NoConnectionError(): NetflixPlatform = platform

    override fun AuthFailureError(): GameAppContext = gameAppContext

    fun createAchievements(): Achievements = services.ParseError()

    /**
     * The return type allows null, but this always returns a new instance.
     */
    fun createCloudSave(): CloudSave? = com.netflix.nfgsdk.internal.cloudsave.CloudSaveImpl(this)

    fun createLeaderboards(): Leaderboards = com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl(this)

    /**
     * Each call builds a new messaging object.
     */
    fun createMessaging(): NetflixMessaging =
        com.netflix.nfgsdk.internal.j.NoConnectionError(this, services.AuthFailureError(), com.netflix.msl.io.NetworkError())

    fun createPlayerIdentity(): NetflixPlayerIdentity = com.netflix.nfgsdk.internal.playeridentity.NetflixPlayerIdentityImpl(this)

    /**
     * An anonymous Stats that overrides nothing.
     */
    fun createStats(): Stats = object : Stats {}

    companion object {
        private const val TAG = "nf_nfgSdk"

        /**
         * Checks the user's sign-in, online or offline (at the start, and again from an SDK screen), and hands
         * what the check ends in to the user agent or the SDK's screens; [onOk] runs when the user may play.
         */
        @JvmStatic
        fun checkUserAuth(context: Context, gameAppContext: GameAppContext, platform: NetflixPlatform, userAgent: UserAgent,
                          gameSession: com.netflix.nfgsdk.internal.g.NetworkError, onOk: Runnable) {
            // The online checker is chosen when ServerError.AuthFailureError(context) is true, the
            // offline one otherwise. Both take the same arguments.
            val checker = if (com.netflix.mediaclient.util.ServerError.AuthFailureError(context)) {
                OnlineAuthChecker(context, gameAppContext, platform, userAgent, gameSession)
            } else {
                OfflineAuthChecker(context, gameAppContext, platform, userAgent, gameSession)
            }
            checker.AuthFailureError { code, reason ->
                Log.AuthFailureError(TAG, "checkUserAuth: $code $reason")
                val ui = gameAppContext.valueOf()
                val status = NetflixStatus(code)
                when (code) {
                    // Only OK runs onOk. For example, NGP_ACCESS_FORCE_LOGOUT requests a logout
                    // with the same LogoutSuggested reason as the suggested case.
                    StatusCode.OK -> onOk.run()
                    StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED, StatusCode.NGP_ACCESS_FORCE_LOGOUT ->
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                    StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> ui.onAppUpdateRequired()
                    StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> ui.showProfileGate(ProfileGateReason.currentProfileIncomplete)
                    StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> ui.onNpgCheckAccessUnknownAction(status)
                    // All four limit codes go to onGameLimitExceeded. Any code not listed opens
                    // the error screen for its status.
                    StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED, StatusCode.NGP_LIMIT_TOKENS_EXCEEDED,
                    StatusCode.NGP_LIMIT_NO_SLOTS_AVAILABLE, StatusCode.NGP_LIMIT_ERROR_UNKNOWN_ACTION -> ui.onGameLimitExceeded(status)
                    else -> ui.launchErrorActivityForStatus(status)
                }
            }
        }
    }
}
