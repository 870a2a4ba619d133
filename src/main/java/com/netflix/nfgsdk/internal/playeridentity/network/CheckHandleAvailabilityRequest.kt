/*
 * Sends a cancelSession query built from the handle through the user agent and turns the reply
 * into a Result holding a status and, in one case, alert fields. A successful reply is sorted by
 * comparing its typename string with two enum names: one gives Ok, the other gives
 * UnavailableError with the alert, and any other is logged and reported as Unknown. An
 * ApolloException becomes NetworkError when it is network-related. Otherwise it becomes
 * ServerUnavailableError or ServerInternalError, depending on the GraphQL errors of the saved
 * response.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.d.ExceptionOccurred
import com.netflix.nfgsdk.internal.graphql.data.d.getTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException

class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * The query is built once per instance from the handle and reused on every call.
     */
    private val query = cancelSession(handle)

    data class Result(
        val status: JSONException,
        val alertFields: AlertFields?,
    )

    suspend fun JSONException(): Result {
        // This is declared outside the try so the catch can read its errors. It stays null when
        // the request call itself throws.
        var response: ApolloResponse<cancelSession.AuthFailureError>? = null
        return try {
            val result = this.userAgent.JSONException().AuthFailureError(this.query)
            // This is stored before dataAssertNoErrors, which throws an ApolloException when the
            // response has errors, so the catch can still inspect those errors.
            response = result
            val handleResult =
                (result.dataAssertNoErrors as cancelSession.AuthFailureError).ParseError()
            // If handleResult is null, type is null, matches neither name, and the call ends in
            // the Unknown branch.
            val type = handleResult?.JSONException()
            // Only the unavailable outcome carries an alert
            if (type == getTimeInMs.JSONException.AuthFailureError().name) {
                Result(JSONException.Ok, null)
            } else if (type == ExceptionOccurred.NoConnectionError.NetworkError().name) {
                val alert = handleResult?.NoConnectionError()?.AuthFailureError()?.AuthFailureError()
                Result(JSONException.UnavailableError, alert)
            } else {
                Log.NoConnectionError(
                    "nf_CheckHandleAvailabilityRequest",
                    "Unknown typename: ${handleResult?.JSONException()}"
                )
                Result(JSONException.Unknown, null)
            }
        } catch (apolloException: ApolloException) {
            Log.NoConnectionError(
                "nf_CheckHandleAvailabilityRequest",
                "ApolloException ${apolloException.localizedMessage}"
            )

            val errStatus =
                if (apolloException is ApolloNetworkException) {
                    JSONException.NetworkError
                } else {
                    // Check if response has errors and is of UNAVAILABLE type
                    if (response?.errors?.any { it.extensions?.get("errorType") == "UNAVAILABLE" } == true) {
                        JSONException.ServerUnavailableError
                    } else {
                        JSONException.ServerInternalError
                    }
                }

            Result(
                errStatus,
                null
            )
        }
    }
}
