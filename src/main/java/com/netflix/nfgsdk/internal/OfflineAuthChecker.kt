/*
 * Handles the user-auth check for when there is no connection. It reads userAgent.userState and
 * gameSession's offline token. It either reports OK through the callback or tells sdkUiApi that
 * the token expired or that init failed.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

/**
 * All five constructor arguments pass straight to NoConnectionError; userAgent, gameSession and
 * sdkUiApi below come from there.
 */
class OfflineAuthChecker(context: Context, gameAppContext: GameAppContext, netflixPlatform: NetflixPlatform, userAgent: UserAgent,
                         gameSession: com.netflix.nfgsdk.internal.g.NetworkError) : NoConnectionError(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    /**
     * Checks the user's auth state while there is no connection.
     *
     * @param callback receives the result.
     */
    override fun AuthFailureError(callback: NoConnectionError.JSONException) {
        Log.NetworkError(LOG_TAG, "checkUserAuth offline ${userAgent.userState}")
        when (userAgent.userState) {
            // Offline, both signed-in states are handled alike, so profile selection is not
            // enforced here.
            UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile -> {
                if (gameSession.isOfflineTokenValid()) {
                    Log.AuthFailureError(LOG_TAG, "checkUserAuth offline. OfflineAlreadyLoggedIn.")
                    callback.onCheckUserAuth(StatusCode.OK, "OfflineAlreadyLoggedIn")
                    // Returning here keeps the expiry path below from also running after a
                    // success.
                    return
                }
                Log.NoConnectionError(LOG_TAG, "checkUserAuth offline. OfflineTokenExpired")
                // On expiry the callback is never invoked; the outcome goes only to sdkUiApi.
                sdkUiApi.get().onOfflineTokenExpired(CommonStatus.NGP_OFFLINE_TOKEN_EXPIRED)
            }
            else -> {
                Log.NoConnectionError(LOG_TAG, "checkUserAuth offline. SdkInitFailed.")
                sdkUiApi.get().onSdkInitFailed(CommonStatus.NO_CONNECTIVITY)
            }
        }
    }

    /**
     * Log tag.
     */
    companion object {
        private const val LOG_TAG = "nf_nfgSdkAuth"
    }
}
