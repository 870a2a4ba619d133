/*
 * Runs an access check as a GraphQL mutation on an IO coroutine and reports the outcome to a
 * callback on the main thread. The logger, built once from the two tokens and the session id, is
 * the mutation's argument. On success, parseError turns the returned request into a NetworkError,
 * choosing fields by event name. An ApolloException becomes a NetflixStatus failure instead.
 */
package com.netflix.mediaclient.service.user.a.d

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus as ImmutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.NetworkError
import com.netflix.nfgsdk.internal.g.JSONException
import com.netflix.nfgsdk.internal.graphql.data.Logger
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.logEvent
import com.netflix.nfgsdk.internal.graphql.data.d.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.d.reInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoConnectionError(
    private val userAgent: UserAgent,
    ngpToken: String,
    gamerAccessToken: String?
) {

    /**
     * Built once per instance, so every checkAccess call sends the same tokens and the session id
     * read at construction.
     */
    val logger = Logger(
        ngpToken,
        gamerAccessToken,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    /**
     * Each outcome fills a different subset of NetworkError's fields. For example, a first-branch
     * event whose result type matches the AuthFailureError name yields status OK with only
     * serverError and message possibly set.
     */
    private fun parseError(request: Logger.Request?): NetworkError {
        // Stays OK for both recognised event names; only the else branch, which also
        // catches a null request, replaces it.
        var status: Status = ImmutableStatus.OK
        var message: String? = null
        var serverError: String? = null
        var nfApplicationError: NetworkError.AuthFailureError? = null
        var ngpError: NetworkError.ParseError? = null
        // Branches are picked by matching the event name against the name of a newly created
        // instance of each marker type.
        when (request?.eventName) {
            // Access granted: the result may still carry a server or application error
            logEvent.NoConnectionError().name -> {
                serverError = request?.payload?.error?.message
                val result = request?.payload?.result
                if (result != null) {
                    // Any other result type leaves both message and nfApplicationError null while
                    // status stays OK.
                    when (result.typeName) {
                        reInit.AuthFailureError().name -> message =
                            result.serverError?.message
                        Platform.ErrorReporter.ParseError().name -> {
                            val cat = result.location?.sequence?.id
                            val detail = result.location?.info?.value
                            nfApplicationError =
                                NetworkError.AuthFailureError(cat, detail)
                        }
                    }
                }
            }
            // Access denied
            logPriorityEvent.NoConnectionError().name -> {
                // The denied branch fills only ngpError, from the denial reason and the optional
                // details message.
                val deniedError = request?.errorData as Logger.values
                ngpError = NetworkError.ParseError(
                    deniedError.denial.reason,
                    deniedError.details?.message
                )
            }
            else -> status =
                ImmutableStatus.RESPONSE_PARSE_ERROR_ACCESS_CHECK
        }

        return NetworkError(
            status,
            serverError,
            message,
            nfApplicationError,
            ngpError
        )
    }

    /**
     * Returns at once; the result arrives later through the callback's onSuccess or onFailure,
     * both on the main dispatcher.
     */
    fun checkAccess(gameCheckAccessCallback: JSONException) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val currentConfig = userAgent.JSONException()
                val response = currentConfig.mutate(logger)
                // dataAssertNoErrors throws on responses with errors, so parsing only runs on
                // error-free data.
                val parseError = parseError(response.dataAssertNoErrors.result)
                withContext(Dispatchers.Main) { gameCheckAccessCallback.onSuccess(parseError) }
            } catch (e: ApolloException) {

                // Network-level failures report NET_GENERAL_NETWORK_ERROR; every other
                // ApolloException reports INTERNAL_ERROR.
                var statusCode: StatusCode = StatusCode.INTERNAL_ERROR
                Log
                    .NoConnectionError(TAG, "ApolloException " + e.localizedMessage)

                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
                }
                withContext(Dispatchers.Main) {
                    gameCheckAccessCallback
                        .onFailure(NetflixStatus(statusCode))
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_gameAccess"
    }
}
