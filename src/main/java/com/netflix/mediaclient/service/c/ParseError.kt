package com.netflix.mediaclient.service.c

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's configuration from the server (NgpSdkConfig): which sign-in features are switched off.
 * Until it arrives, and when it cannot be had, nothing is switched off.
 */
class ParseError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies) {

    @Volatile
    private var config: handleExclusiveSession.NoConnectionError? = null

    override fun NoConnectionError(): String = "config"

    override fun TimeoutError() {
        val repository = JSONException()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                config = repository.AuthFailureError(handleExclusiveSession(null)).data?.JSONException()?.JSONException()
                Log.NetworkError(TAG, "config: $config")
            } catch (e: Exception) {
                Log.JSONException(TAG, "no config from the server: $e")
            }
            NoConnectionError(CommonStatus.OK)
        }
    }

    /** True when the shared logout (a sign-out in one of the maker's apps ends the others) is off. */
    fun valueOf(): Boolean = config?.NoConnectionError() == true

    /** True when signing in with an SSO token is off. */
    fun ServerError(): Boolean = config?.AuthFailureError() == true

    private companion object {
        const val TAG = "nf_configAgent"
    }
}
