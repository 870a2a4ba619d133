package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * The user credentials of one profile, whose user id token the message-security layer holds.
 */
class MslProfileCredentials(private val profileId: String?) : MSLUserCredentialRegistry {
    override fun AuthFailureError(): String? = profileId

    override fun NetworkError(userId: String?) {
        Log.JSONException("nf_mslCredentials", "credentials of $profileId stay with it, not $userId")
    }
}
