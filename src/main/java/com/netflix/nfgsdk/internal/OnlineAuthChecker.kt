package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.a.Request
import com.netflix.mediaclient.service.webclient.model.leafs.game.NetworkError
import com.netflix.mediaclient.ui.api.ProfileGateReason

class OnlineAuthChecker(context: Context, gameAppContext: GameAppContext, netflixPlatform: NetflixPlatform, userAgent: UserAgent,
                        gameSession: com.netflix.nfgsdk.internal.g.NetworkError) : NoConnectionError(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

    /**
     * Checks the user's auth state while connected.
     *
     * @param callback receives the result.
     */
    override fun AuthFailureError(callback: NoConnectionError.JSONException) {
        Log.AuthFailureError(LOG_TAG, "checkUserAuth connected ${userAgent.userState}")
        // The callback is invoked only through the NGP access check in the SignedIn branch. The
        // login flow, logouts, profile gate and unlisted states return without calling it.
        when (userAgent.userState) {
            UserAgent.UserState.NotSignedIn -> {
                Log.AuthFailureError(LOG_TAG, "checkUserAuth NotSignedIn. Start login flow...")
                // The SSO flow is started on the UserAgent obtained from the service manager, not
                // on the userAgent given to the constructor.
                netflixPlatform.NetworkError().NoConnectionError(UserAgent::class.java)!!.startSsoFlow()
            }
            UserAgent.UserState.SignedIn -> {
                // A denial already recorded in the session forces logout before any shared-logout
                // check or access request is made.
                if (gameSession.isNgpAccessDenied()) {
                    Log.AuthFailureError(LOG_TAG, "force logout performed on SignedIn")
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                } else {
                    Log.AuthFailureError(LOG_TAG, "checkUserAuth SignedIn")
                    // A suggested shared logout wins; NGP access is checked only when no logout is
                    // suggested.
                    userAgent.performSharedLogoutCheck { shouldLogout ->
                        // 1. handle if we are suggested to logout
                        checkSharedLogoutAndNgpAccess(callback, "onlineSignedIn", shouldLogout)
                        Unit
                    }
                }
            }
            UserAgent.UserState.SignedInForceSelectProfile -> {
                if (gameSession.isNgpAccessDenied()) {
                    Log.AuthFailureError(LOG_TAG, "force logout performed on SignedInForceSelectProfile")
                    userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null)
                } else {
                    // A sign-in that still needs a profile never reaches the NGP access check; it
                    // ends in either a logout or the profile gate.
                    userAgent.performSharedLogoutCheck { shouldLogout ->
                        // 1. handle if we are suggested to logout
                        checkSharedLogoutNoProfile(shouldLogout)
                        Unit
                    }

                }
            }
            else -> {
            }

        }
    }

    /**
     * Logs out if suggested, otherwise shows the profile gate.
     *
     * @param shouldLogout whether a shared logout was suggested.
     */
    private fun checkSharedLogoutNoProfile(shouldLogout: Boolean) {
        Log.NetworkError(LOG_TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (shouldLogout) {
            userAgent.requestSharedLogout()
        } else {
            // Start profile gate
            Log.NetworkError(LOG_TAG, "checkUserAuth SignedInForceSelectProfile, start profile gate")
            sdkUiApi.get().showProfileGate(ProfileGateReason.currentProfileIncomplete)
        }
    }

    /**
     * Logs out if suggested, otherwise checks NGP access.
     *
     * @param callback, reason, shouldLogout
     */
    private fun checkSharedLogoutAndNgpAccess(callback: NoConnectionError.JSONException, reason: String, shouldLogout: Boolean) {
        Log.NetworkError(LOG_TAG, "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
        if (shouldLogout) {
            userAgent.requestSharedLogout()
        } else {
            gameSession.checkNgpAccess(CheckAccessCallback(callback, reason))
        }
    }

    /**
     * Log tag.
     */
    companion object {
        private const val LOG_TAG = "nf_nfgSdkAuth"
    }

    /**
     * Check access results handling.
     *
     * @param callback reason.
     *
     */
    private class CheckAccessCallback(private val callback: NoConnectionError.JSONException, private val reason: String) : com.netflix.nfgsdk.internal.g.JSONException {
        /**
         * Failures of the access request pass their own status code through unchanged, with the
         * same reason tag.
         */
        override fun onFailure(status: Status) {
            Log.AuthFailureError(LOG_TAG, "checkNgpAccess: onGameCheckAccessError ${status.ParseError()}")
            callback.onCheckUserAuth(status.ParseError(), reason)
        }

        override fun onSuccess(gameAuthResponseErrors: NetworkError?) {
            // Starts as INTERNAL_ERROR when the response or its status is missing. Later checks
            // override in order, so a limit error outranks an access-denied error, which outranks
            // the plain status. With both errors present, the reported code is the one mapped from
            // the limit error.
            var status = gameAuthResponseErrors?.status?.ParseError() ?: StatusCode.INTERNAL_ERROR
            gameAuthResponseErrors?.parseError?.let {
                status = Request.ResourceLocationType.accessStatus(it.action, it.localizedMessage).ParseError()
            }

            gameAuthResponseErrors?.authError?.let {
                status = Request.ResourceLocationType.limitStatus(it.reason, it.localizedMessage).ParseError()
            }

            Log.AuthFailureError(LOG_TAG, "checkNgpAccess: onGameCheckAccessSuccess $status")
            callback.onCheckUserAuth(status, reason)
        }

    }
}
