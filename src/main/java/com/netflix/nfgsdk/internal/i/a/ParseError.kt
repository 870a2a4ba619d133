/*
 * Requests a login token through a GraphQL mutation sent via the user agent and reduces the
 * outcome to a status plus an optional token. The mutation is built once from the token scope at
 * construction and reused on every call to NetworkError(). A non-blank token yields Ok, and a null
 * or blank one yields Unknown. An ApolloException maps to NetworkError for transport failures, to
 * ServerUnavailableError when an already assigned response carries an error whose errorType
 * extension is UNAVAILABLE, and to ServerInternalError otherwise.
 */
package com.netflix.nfgsdk.internal.i.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.d.ReverseDelta

class ParseError(
    private val userAgent: UserAgent,
    tokenScope: ReverseDelta,
) {
    data class JSONException(
        @get:JvmName("JSONException")
        val status: com.netflix.nfgsdk.internal.i.JSONException,
        @get:JvmName("ParseError")
        val token: String?,
    ) {
        override fun toString(): String = "Result(status=$status, token=$token)"
    }

    private val mutation = com.netflix.nfgsdk.internal.graphql.data.NetworkError(
        tokenScope,
    )

    suspend fun NetworkError(): JSONException {
        // Declared outside the try so the catch block can still read the GraphQL errors of a
        // response that arrived before the exception, such as one thrown while asserting the data
        // has no errors.
        var authTokenResponse: ApolloResponse<NetworkError.ParseError>? = null
        try {
            authTokenResponse =
                userAgent
                    .JSONException()
                    .JSONException(
                        mutation,
                    )

            val token =
                authTokenResponse
                    .dataAssertNoErrors
                    .AuthFailureError()

            // A blank value such as "  " is treated like null and gives Unknown with no token.
            if (!token.isNullOrBlank()) {
                return JSONException(
                    status = com.netflix.nfgsdk.internal.i.JSONException.Ok,
                    token = token,
                )
            } else {
                return JSONException(
                    status = com.netflix.nfgsdk.internal.i.JSONException.Unknown,
                    token = null,
                )
            }
        } catch (e: ApolloException) {
            Log.NoConnectionError("nf_CreateAutoLoginTokenRequest", "ApolloException ${e.localizedMessage}")
            var status = com.netflix.nfgsdk.internal.i.JSONException.ServerInternalError
            if (e is ApolloNetworkException) {
                status = com.netflix.nfgsdk.internal.i.JSONException.NetworkError
            } else {
                // Null when the call itself threw, so the status then stays ServerInternalError.
                val errors = authTokenResponse?.errors
                // Use the error type to determine the response
                if (!errors.isNullOrEmpty() && errors.any { it.extensions?.get("errorType") == "UNAVAILABLE" }) {
                    status = com.netflix.nfgsdk.internal.i.JSONException.ServerUnavailableError
                }
            }

            return JSONException(
                status = status,
                token = null,
            )
        }
    }
}
