package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Hands outcomes of the user agent's work to callbacks on the agent's handler.
 */
object Logger {
    /**
     * True when the logout request was left after the last sign-in here (preference
     * "pref_ngp_logout_serviced_time"), so the user must be signed out.
     */
    @JvmStatic
    fun AuthFailureError(context: Context, logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean =
        logoutStore != null &&
            logoutStore.timestamp > canSendEvent.ParseError(context, "pref_ngp_logout_serviced_time", 0L)

    @JvmStatic
    fun AuthFailureError(handler: Handler, requestLogout: Boolean, callback: UserAgent.SharedLogoutCheckCallback) {
        handler.post { callback.onSharedLogoutCheckDone(requestLogout) }
    }

    /** The outcome of a sign-in, with the id of the signed-in account. */
    @JvmStatic
    fun JSONException(handler: Handler, status: Status, userId: String?, callback: UserAgentCallback?) {
        if (callback != null) handler.post { callback.onLoginComplete(status, userId, null) }
    }

    /** The outcome of a profile change, with the profile now current. */
    @JvmStatic
    fun NetworkError(handler: Handler, status: Status, errMsg: String?, profile: UserProfile?, callback: UserAgentCallback?) {
        if (callback != null) {
            handler.post { callback.onProfileChangeComplete(status, profile?.profileGuid, profile?.profileName, errMsg) }
        }
    }

    /** True when the profile must claim a gamer handle before it can play. */
    @JvmStatic
    fun NoConnectionError(profile: UserProfile): Boolean =
        profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
}
