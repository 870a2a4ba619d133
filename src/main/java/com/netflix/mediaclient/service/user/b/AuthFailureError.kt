package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.reinitForVppa
import com.netflix.mediaclient.util.MainThread

/**
 * Ends the user agent's start once the stored session has been restored.
 */
class AuthFailureError private constructor(
    private val agentRepository: com.netflix.mediaclient.service.JSONException,
    private val userManager: reinitForVppa
) {
    /** Tells the callback, on the main thread, that the restored session is ready. */
    fun JSONException(callback: JSONException) {
        val state = userManager.values()
        Log.NetworkError("nf_userSession", "session restored: $state")
        MainThread.handler.post { callback.ParseError(CommonStatus.OK) }
    }

    companion object {
        @JvmStatic
        fun NetworkError(agentRepository: com.netflix.mediaclient.service.JSONException, userManager: reinitForVppa) =
            AuthFailureError(agentRepository, userManager)
    }
}
