package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * The SSO token this app leaves in the store it shares with the maker's other apps.
 */
class EventSender(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.JSONException
) {
    /** Deletes this app's SSO token, so no other app signs in with it. */
    fun NetworkError(reason: String) {
        Log.NetworkError(TAG, "deleting SSO token: $reason")
        agentRepository.AuthFailureError().writeSsoStore(context.packageName, null)
    }

    private companion object {
        const val TAG = "nf_ssoTokenManager"
    }
}
