/*
 * Registers a push device token together with the app version name through a GraphQL request and
 * reports the result to a two-method callback. NoConnectionError() runs the request on an IO
 * coroutine and passes the response data to handleRegisterResponse. Any thrown exception becomes a
 * failure status through reportRegisterFailure. The callback's NetworkError() means success, and
 * JSONException(status) carries the failure.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.shouldSample
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoConnectionError (
    private val pushDeviceToken: String,
    private val context: Context,
    private val graphQLRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError,
    private val responseCallback: ParseError
){

    /**
     * Read from the context once, at construction. The same value goes into every registration
     * request and is returned by AuthFailureError().
     */
    private val appVersionName: String = com.netflix.mediaclient.util.AuthFailureError.ParseError(context)


    interface ParseError {
        fun JSONException(status: Status)
        fun NetworkError()
    }

    companion object JSONException

    fun AuthFailureError(): String = appVersionName

    private fun reportRegisterFailure(status: Status) {
        com.netflix.mediaclient.Log.NoConnectionError("nf_push_register", "registerPushConsent: onFailure $status")
        responseCallback.JSONException(status)
    }

    private fun handleRegisterResponse(response: shouldSample.AuthFailureError) {
        val infoList = response.ParseError().ParseError()
        // A null info list fails here. An empty list or a null first entry fails in the else
        // branch below.
        if (infoList == null) {
            com.netflix.mediaclient.Log.NoConnectionError("nf_push_register", "pushResponse missing infos")
            responseCallback.JSONException(com.netflix.mediaclient.android.app.CommonStatus.PUSH_FAILED_TO_REGISTER_TOKEN)
            return
        }

        // Only the first entry of the info list decides whether the registration succeeded
        if (infoList.isNotEmpty() && infoList[0]?.ParseError() == true) {
            responseCallback.NetworkError()
        } else {
            com.netflix.mediaclient.Log.NoConnectionError("nf_push_register", "response infoList is not successful")
            responseCallback.JSONException(com.netflix.mediaclient.android.app.CommonStatus.PUSH_FAILED_TO_REGISTER_TOKEN)
        }
    }

    fun NoConnectionError() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = shouldSample(pushDeviceToken, appVersionName)
                com.netflix.mediaclient.Log.NetworkError("nf_push_register", "Query: ${request.document()}")
                val response = graphQLRepository.JSONException(request)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data. Those
                // cases end in the catch block as PUSH_FAILED_TO_REGISTER_TOKEN and never reach
                // handleRegisterResponse.
                handleRegisterResponse(response.dataAssertNoErrors)
            }  catch (e: Exception){
                // Unlike the revoke flow, a failure here is only logged and passed to the
                // callback; no ErrorOccurred event is recorded.
                reportRegisterFailure(
                    NetflixStatus(
                        if(e is ApolloNetworkException) StatusCode.NETWORK_ERROR
                        else StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
                )
            }
        }
    }
}
