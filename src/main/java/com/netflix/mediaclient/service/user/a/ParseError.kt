/*
 * Sends a logout GraphQL mutation on a background coroutine and turns the outcome into a Status
 * for an optional callback. logout runs the mutation through the repository and hands the checked
 * data to onLogoutResult, which compares the result's type name with two known names. A success
 * match passes the message with OK; the failure match and any unknown type report
 * MSL_LOGOUT_FAILED. Exceptions go through reportStatus instead. Every failure path logs an
 * ErrorOccurred event before the callback fires, while success logs no event.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.a.ParseError as GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.debug
import com.netflix.nfgsdk.internal.graphql.data.start
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParseError(
    private val graphQLRepository: GraphQLRepository,
    private val callback: LogoutCallback?
) {

    /**
     * Built once per instance and reused by every logout call on it.
     */
    private val logoutMutation = start()

    init {
        Log.AuthFailureError(
            "nf_service_user_logoutrequest", "Query: %s ", logoutMutation.document()
        )
    }

    fun logout() {
        // Returns at once; the result reaches the callback later, on an IO dispatcher thread
        // rather than the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQLRepository.JSONException(logoutMutation)
                // Apollo's dataAssertNoErrors throws when the response has GraphQL errors or no
                // data, so those cases land in the catch block below.
                onLogoutResult(response.dataAssertNoErrors.JSONException())
            } catch (e: Exception) {
                // Any exception defaults to a logout failure; only an ApolloNetworkException, such
                // as a lost connection, becomes NET_GENERAL_NETWORK_ERROR.
                var errorCode = StatusCode.MSL_LOGOUT_FAILED
                Log.NoConnectionError(
                    "nf_service_user_logoutrequest", "ApolloException " + e.localizedMessage
                )
                if (e is ApolloNetworkException) {
                    errorCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                reportStatus(NetflixStatus(errorCode))
            }
        }
    }

    /**
     * Logs the status as an error event, then notifies the callback with a null message.
     */
    fun reportStatus(statusCode: Status) {
        logEvent(statusCode)
        if (callback != null) {
            callback.onLogoutRequestDone(null, statusCode)
        }
    }

    // Dispatches on the type name of the logout mutation result
    private fun onLogoutResult(data: start.AuthFailureError?) {
        // A null data makes this and the next comparison null, so it falls through to the
        // unknown-type branch.
        if (data?.ParseError() == debug.ParseError.NoConnectionError().name) {
            val logout = data.JSONException()?.NetworkError()
            Log.NetworkError(
                "nf_service_user_logoutrequest", "Logout successful with message: " + logout
            )
            // The message may itself be null if the success payload lacks one.
            callback?.onLogoutRequestDone(
                logout, CommonStatus.OK
            )
        } else if (data?.ParseError() == Platform.PlatformImpl.AuthFailureError.NetworkError().name) {
            val errorMessage = data.NoConnectionError()?.JSONException()
            Log.JSONException(
                "nf_service_user_logoutrequest", "Logout failed: %s", errorMessage
            )
            logEvent(CommonStatus.MSL_LOGOUT_FAILED)
            callback?.onLogoutRequestDone(
                errorMessage,
                CommonStatus.MSL_LOGOUT_FAILED
            )
        } else {
            Log.NoConnectionError(
                "nf_service_user_logoutrequest",
                "Login failed: unknown return type: " + data?.ParseError()
            )
            reportStatus(CommonStatus.MSL_LOGOUT_FAILED)
        }
    }

    companion object {

        /**
         * Records the status code's string form and name with the current gameplay session id.
         */
        private fun logEvent(status: Status) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        status.ParseError()
                            .AuthFailureError().toString(),
                        status.ParseError().name, null, null, null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
        }
    }

    interface LogoutCallback {
        /**
         * msg is null on exception and unknown-type paths; status tells success from failure.
         */
        fun onLogoutRequestDone(msg: String?, status: Status)
    }
}
