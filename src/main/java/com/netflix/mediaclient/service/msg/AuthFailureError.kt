/*
 * Revokes a push device token through a GraphQL mutation and reports the result to a two-method
 * callback. NetworkError() builds the mutation from the token, hands it to graphQLRepository on an
 * IO coroutine and passes the response data to handleRevokeResponse. Any thrown exception goes to
 * reportRevokeFailure instead. The callback's NetworkError() signals success and
 * AuthFailureError(status) signals failure; both run on the IO dispatcher thread, not the
 * caller's.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthFailureError (
    private val pushDeviceToken: String,
    private val graphQLRepository: ParseError,
    private val responseCallback: JSONException
) {

    /**
     * Receives the revoke outcome: NetworkError() on success, AuthFailureError(status) with the
     * failure status otherwise.
     */
    interface JSONException {
        fun AuthFailureError(status: Status)
        fun NetworkError()
    }

    companion object NoConnectionError

    private fun handleRevokeResponse(
        response: logEvent.NetworkError?
    ) {
        // A null response or null data also yields null through the safe calls, so it is reported
        // as a failed revoke instead of throwing.
        val infoList = response?.NoConnectionError()?.NoConnectionError()
        if (infoList == null) {
            com.netflix.mediaclient.Log.NoConnectionError("nf_push_revoke", "revokeResponse missing infos")
            responseCallback.AuthFailureError(com.netflix.mediaclient.android.app.CommonStatus.PUSH_FAILED_TO_REVOKE_TOKEN)
            return
        }

        // Only the first entry of the info list decides whether the revoke succeeded
        if (infoList.isNotEmpty() && infoList[0]?.NoConnectionError() == true) {
            responseCallback.NetworkError()
        } else {
            com.netflix.mediaclient.Log.NoConnectionError("nf_push_revoke", "response infoList is not successful")
            responseCallback.AuthFailureError(com.netflix.mediaclient.android.app.CommonStatus.PUSH_FAILED_TO_REVOKE_TOKEN)
        }
    }

    /**
     * Logs the failure and records an ErrorOccurred event of type notification with the current
     * game play session id, then passes the same status to the callback.
     */
    private fun reportRevokeFailure(status: Status) {
        com.netflix.mediaclient.Log.NoConnectionError("nf_push_revoke", "revokePushConsent: onFailure $status")
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.notification,
                ErrorDetails("${status.ParseError().AuthFailureError()}", status.ParseError().name, null, null, null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        responseCallback.AuthFailureError(status)
    }

    fun NetworkError() {
        // Creates a new scope on each call, so the call returns at once, the work is tied to no
        // caller lifecycle, and results arrive only through responseCallback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = logEvent(pushDeviceToken)
                com.netflix.mediaclient.Log.NetworkError("nf_push_revoke", "Mutation: ${request.document()}")
                val response = graphQLRepository.JSONException(request)
                handleRevokeResponse(response.data)
            }  catch (e: Exception){
                // Apollo network failures map to NETWORK_ERROR; every other exception maps to
                // PUSH_FAILED_TO_REVOKE_TOKEN.
                reportRevokeFailure(
                    NetflixStatus(
                        if(e is ApolloNetworkException) StatusCode.NETWORK_ERROR
                        else StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN)
                )
            }
        }
    }
}
