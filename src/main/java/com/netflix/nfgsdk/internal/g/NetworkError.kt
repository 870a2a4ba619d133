package com.netflix.nfgsdk.internal.g

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.NetworkError as AccessResult
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The game session: checks the player's access to the game with the server and keeps the offline
 * token the last check gave, which lets the game start without a connection until it expires.
 */
class NetworkError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies) {

    override fun NoConnectionError(): String = "gameSession"

    override fun TimeoutError() {
        Log.NetworkError(TAG, "offline token valid: ${isOfflineTokenValid()}, access denied: ${isNgpAccessDenied()}")
        NoConnectionError(CommonStatus.OK)
    }

    /** True when the last access check denied access. */
    fun isNgpAccessDenied(): Boolean = canSendEvent.ParseError(c_(), KEY_DENIED, 0L) != 0L

    /** True while the offline token from the last access check has not expired. */
    fun isOfflineTokenValid(): Boolean =
        canSendEvent.JSONException(c_(), KEY_TOKEN, null) != null &&
            System.currentTimeMillis() < canSendEvent.ParseError(c_(), KEY_TOKEN_EXPIRY, 0L)

    /** Checks the current profile's access with the server and keeps what the answer says. */
    fun checkNgpAccess(callback: JSONException) {
        val userAgent = a_().NoConnectionError(UserAgent::class.java)!!
        val token = canSendEvent.JSONException(c_(), KEY_TOKEN, null).orEmpty()
        com.netflix.mediaclient.service.user.a.d.NoConnectionError(userAgent, token, userAgent.currentProfile?.gamerAccessToken)
            .checkAccess(object : JSONException {
                override fun onSuccess(result: AccessResult?) {
                    record(result)
                    callback.onSuccess(result)
                }

                override fun onFailure(status: Status) = callback.onFailure(status)
            })
    }

    private fun record(result: AccessResult?) {
        canSendEvent.JSONException(c_(), KEY_DENIED, if (result?.parseError != null) System.currentTimeMillis() else 0L)
        result?.token?.let {
            canSendEvent.ParseError(c_(), KEY_TOKEN, it)
            canSendEvent.JSONException(c_(), KEY_TOKEN_EXPIRY, System.currentTimeMillis() + OFFLINE_TOKEN_LIFETIME_MS)
        }
    }

    /** The id of the current game-play session, or null outside one. */
    fun send(): String? = com.netflix.mediaclient.service.NetflixPlatformProvider.getGamePlaySessionId()

    /** Forgets the offline token and any denial, when the user signs out. */
    fun sendPriority() {
        canSendEvent.ParseError(c_(), KEY_TOKEN, null)
        canSendEvent.JSONException(c_(), KEY_TOKEN_EXPIRY, 0L)
        canSendEvent.JSONException(c_(), KEY_DENIED, 0L)
    }

    private companion object {
        const val TAG = "nf_gameSession"
        const val KEY_TOKEN = "ngp_offline_token"
        const val KEY_TOKEN_EXPIRY = "ngp_offline_token_expiry"
        const val KEY_DENIED = "ngp_access_denied"
        /** How long an offline token lets the game start without a connection: 7 days. */
        const val OFFLINE_TOKEN_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000
    }
}
