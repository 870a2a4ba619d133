/*
 * Sends the upiSetHandle mutation for one handle and folds either the union answer or an
 * ApolloException into a Result. Callers get a status instead of an exception for Apollo failures,
 * while other exception types still propagate.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.reportOnStartSession
import com.netflix.nfgsdk.internal.playeridentity.JSONException

/**
 * Claims or changes the gamer handle of the current profile (upiSetHandle).
 */
class SetHandleRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * Only Ok carries fullHandle, only the three handle errors carry alertFields, and every other
     * status leaves both null.
     */
    data class Result(
        val status: JSONException,
        val alertFields: AlertFields?,
        val fullHandle: String?,
    )

    suspend fun JSONException(): Result {
        /**
         * Declared outside the try so that the catch can still read the server's errors when
         * mutate returned but dataAssertNoErrors threw; after a network failure it stays null.
         */
        var response: ApolloResponse<reportOnStartSession.Data>? = null
        return try {
            response = userAgent.JSONException().mutate(reportOnStartSession(handle))
            val outcome = response.dataAssertNoErrors.upiSetHandle
            // The branches are checked in this order and the first non-null union member decides;
            // an answer with no matching member, or a null outcome, falls through to Unknown.
            when {
                outcome?.onUPISetHandleSuccess != null ->
                    Result(JSONException.Ok, null, outcome.onUPISetHandleSuccess.handle?.fullHandle)
                outcome?.onUPIHandleValidationError != null ->
                    Result(JSONException.ValidationError, outcome.onUPIHandleValidationError.alert?.alertFields, null)
                outcome?.onUPIHandleModerationError != null ->
                    Result(JSONException.ModerationError, outcome.onUPIHandleModerationError.alert?.alertFields, null)
                outcome?.onUPIHandleUnavailableError != null ->
                    Result(JSONException.UnavailableError, outcome.onUPIHandleUnavailableError.alert?.alertFields, null)
                else -> {
                    Log.NoConnectionError(TAG, "Unknown typename: ${outcome?.__typename}")
                    Result(JSONException.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.NoConnectionError(TAG, "ApolloException ${e.localizedMessage}")
            // The same split as the availability check: network, then the server's UNAVAILABLE errors.
            val status = when {
                e is ApolloNetworkException -> JSONException.NetworkError
                // For example, a response whose errors include the extension errorType UNAVAILABLE
                // gives ServerUnavailableError; errors without it give ServerInternalError.
                response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true ->
                    JSONException.ServerUnavailableError
                else -> JSONException.ServerInternalError
            }
            Result(status, null, null)
        }
    }

    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }
}
