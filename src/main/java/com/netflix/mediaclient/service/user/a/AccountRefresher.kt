/*
 * Runs a GraphQL query through the injected repository and turns the outcome into a Result holding
 * a StatusCode and, on success, the converted account object. The query text is logged before it
 * is sent. A response with no account data returns INTERNAL_ERROR, and a thrown exception returns
 * NETWORK_ERROR or INTERNAL_ERROR. Each of these failures goes through errorResult, which logs one
 * ErrorOccurred event before building the Result.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.NetworkError
import com.netflix.nfgsdk.internal.graphql.a.ParseError
import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.dumpExlusiveSessions

class values (private val graphQLRepository: ParseError) {

    companion object {}

    /**
     * Queries the current account data.
     *
     * @return Result wrapper with the status code and, on success, the account data.
     * Failures are logged and reported with an error status code.
     */
    suspend fun NoConnectionError(): Result {
        return try {
            val query = dumpExlusiveSessions(GameTextLocale.AVATAR_SIZE_320)
            Log.NetworkError(
                "nf_refreshaccountrequest",
                "Query: " + query.document()
            )
            val response: ApolloResponse<dumpExlusiveSessions.JSONException>
            response = graphQLRepository.AuthFailureError(query)
            // dataAssertNoErrors throws when the response carries GraphQL errors or no data, so
            // such responses end in the catch block rather than reaching the null check below.
            val data = response.dataAssertNoErrors.ParseError()
            // A null at either step leaves the try early through errorResult, so callers get a
            // Result rather than null.
            val account = data?.JSONException() ?: return errorResult(
                StatusCode.INTERNAL_ERROR
            )
            Result(
                StatusCode.OK,
                com.netflix.mediaclient.service.webclient.model.leafs.game.ParseError.ParseError(account)
            )
        } catch (e: Exception) {
            Log.JSONException(
                "nf_refreshaccountrequest",
                e.localizedMessage ?: "Refresh Failed.",
                e
            )
            // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception, including
            // the assertion failure above, maps to INTERNAL_ERROR.
            errorResult(
                if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
            )
        }
    }

    /**
     * The event carries the status code's numeric form as a string, its enum name, and the current
     * gameplay session id. The returned Result has no account data.
     */
    private fun errorResult(statusCode: StatusCode): Result {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.identity,
                ErrorDetails(
                    statusCode.AuthFailureError().toString(),
                    statusCode.name, null, null, null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        return Result(
            statusCode,
            null
        )
    }

    /**
     * Result for [values]
     *
     * @property statusCode Status code of the result
     * @property accountData Network account data, if it exists
     */
    data class Result(private val statusCode: StatusCode, private val accountData: NetworkError?) {
        fun ParseError(): StatusCode = statusCode
        fun NetworkError(): NetworkError? = accountData
    }
}
