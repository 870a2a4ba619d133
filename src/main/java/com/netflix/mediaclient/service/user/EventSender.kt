package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.RenewSSOTokenMutation
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SSO token this app leaves in the store it shares with the maker's other apps: made after a
 * sign-in (NgpCreateSSOToken), renewed at start while signed in (NgpRenewSSOToken), deleted at sign-out.
 */
class EventSender(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.JSONException
) {
    private val store: NgpStoreApi
        get() = agentRepository.AuthFailureError()

    private val repository: com.netflix.nfgsdk.internal.graphql.a.ParseError
        get() = agentRepository.NoConnectionError(com.netflix.mediaclient.service.msl.NoConnectionError::class.java)!!.JSONException()

    /** Deletes this app's SSO token, so no other app signs in with it. */
    fun NetworkError(reason: String) {
        Log.NetworkError(TAG, "deleting SSO token: $reason")
        store.writeSsoStore(context.packageName, null)
    }

    /** Gets a token for the signed-in account and leaves it in the store. */
    fun createSsoToken() {
        com.netflix.mediaclient.service.user.a.AuthFailureError(repository, object : com.netflix.mediaclient.service.user.a.AuthFailureError.ParseError {
            override fun NoConnectionError(status: Status) {
                Log.JSONException(TAG, "SSO token not created: $status")
            }

            override fun NoConnectionError(token: String) = keep(token)
        }).AuthFailureError()
    }

    /** Renews the stored token: a renewed one replaces it, an invalid one is deleted. */
    fun renewSsoToken() {
        store.readSsoStore(context.packageName, object : NgpStoreApi.ParseError<NgpStoreApi.NgpSsoStoreBlob> {
            override fun onNgpStoreReadDone(value: NgpStoreApi.NgpSsoStoreBlob?) {
                val token = value?.ssoToken ?: return
                CoroutineScope(Dispatchers.IO).launch {
                    val answer = try {
                        repository.JSONException(RenewSSOTokenMutation(token)).data?.renewSSOToken
                    } catch (e: Exception) {
                        Log.JSONException(TAG, "SSO token renewal failed: ${e.message}")
                        return@launch
                    }
                    answer?.onSSOTokenRenewed?.let { keep(it.ssoToken) } ?: run {
                        val status = com.netflix.mediaclient.service.user.a.Request.ResourceLocationType
                            .renewSsoTokenStatus(answer?.onSSOTokenNotRenewed?.reason?.JSONException().orEmpty())
                        Log.NetworkError(TAG, "SSO token not renewed: $status")
                        if (status.ParseError() == StatusCode.RENEW_SSO_TOKEN_INVALID) NetworkError("renewSsoToken")
                    }
                }
            }

            override fun isResponseValid(value: NgpStoreApi.NgpSsoStoreBlob?): Boolean = value?.ssoToken != null
        })
    }

    private fun keep(token: String) {
        store.writeSsoStore(context.packageName, NgpStoreApi.NgpSsoStoreBlob(token, context.packageName))
    }

    private companion object {
        const val TAG = "nf_ssoTokenManager"
    }
}
