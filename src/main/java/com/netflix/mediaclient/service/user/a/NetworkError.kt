/*
 * Fetches a login configuration over GraphQL and reports the outcome to a ResponseCallback.
 * fetchLoginConfig starts a coroutine on the IO dispatcher and returns at once, so the result
 * arrives only through the callback, on that background thread. onLoginConfigResponse takes the
 * query data and requires it and two nested values to be non-null before it calls onSuccess.
 * Exceptions go to onSsoLoginFailure, which records a SignedInFailedWithErrors event with
 * AuthType.password before it calls onFailure. The validation failures call onFailure directly,
 * without that event.
 */
package com.netflix.mediaclient.service.user.a

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkError(
    context: Context,
    val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val responseCallback: ResponseCallback
) {

    interface ResponseCallback {
        fun onSuccess(response: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }

    fun fetchLoginConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery()
                Log.NetworkError("nf_loginConfig", "Query: ${query.document()}")
                // Any exception thrown here or later in this try block, including one thrown from
                // inside a callback, is handled by the catch below.
                val data = graphQLRepository.AuthFailureError(query).data
                onLoginConfigResponse(data)
            } catch (e: Exception) {
                Log.NoConnectionError("nf_loginConfig", "Exception ${e.localizedMessage}")
                // Example: an ApolloNetworkException yields NETWORK_ERROR, while any other
                // exception, such as an IllegalStateException, yields
                // NGP_LOGIN_CONFIG_BAD_RESPONSE.
                val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                val status = NetflixStatus(statusCode)
                onSsoLoginFailure(status)
            }
        }
    }

    /**
     * The checks run in order and stop at the first null: the data, then NetworkError(), then
     * JSONException(). Each of these failures reports the shared CommonStatus
     * NGP_LOGIN_CONFIG_BAD_RESPONSE.
     */
    private fun onLoginConfigResponse(response: NgpLoginConfigurationQuery.Data?) {
        if (response == null) {
            Log.NoConnectionError("nf_loginConfig", "NgpLoginConfigurationResponse is missing data")
            responseCallback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        val acquisitionLoginConfiguration = response.NetworkError()
        if (acquisitionLoginConfiguration == null) {
            Log.NoConnectionError("nf_loginConfig", "NgpLoginConfigurationResponse is missing acquisitionLoginConfiguration")
            responseCallback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }

        Log.AuthFailureError("nf_loginConfig", "NgpLoginConfigurationResponse acquisitionLoginConfiguration=$acquisitionLoginConfiguration")

        // Passing this check is the only path to onSuccess, and it hands over the whole response,
        // not the value extracted above.
        if (response.JSONException() == null) {
            Log.NoConnectionError("nf_loginConfig", "NgpLoginConfigurationResponse are missing in countries")
            responseCallback.onFailure(com.netflix.mediaclient.android.app.CommonStatus.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            return
        }
        responseCallback.onSuccess(response)
    }

    private fun onSsoLoginFailure(status: Status) {
        Log.NoConnectionError("nf_loginConfig", "NgpSSOLoginRequest: onFailure $status")
        // The error details take the text of status.ParseError().AuthFailureError() and
        // status.ParseError().name, and the other three fields stay null.
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(status.ParseError().AuthFailureError().toString(), status.ParseError().name ,null, null,null),
                AuthType.password
            )
        )
        responseCallback.onFailure(status)
    }
}
