/*
 * Fetches the info for one named leaderboard. fetchInfo sends a query built from the name through
 * the UserAgent's client, takes the nested result and passes it to parseInfo. parseInfo maps the
 * result's typename to a LeaderboardInfoResult. A success typename with its numeric field present
 * gives an info object with OK, the not-found typename gives ERROR_UNKNOWN_LEADERBOARD, and
 * anything else gives ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.d.getLocalLogger

/**
 * Requests leaderboard info.
 */
internal class ServerError(
    private val leaderboardName: String,
    private val userAgent: UserAgent,
) {
    /**
     * This tag is used for both log calls in parseInfo.
     */
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    /**
     * Parses the leaderboard info response and returns the parsed result.
     */
    private fun parseInfo(resultData: com.netflix.nfgsdk.internal.graphql.data.Request.NetworkError?): Leaderboards.LeaderboardInfoResult {
        // When resultData is null the typename is null. A null typename matches neither name
        // branch and falls to else, which logs "Unknown typename: null".
        val typename = resultData?.NoConnectionError()
        // A non-null value here proves that resultData and its AuthFailureError() are non-null,
        // which the !! operators below rely on.
        val resultThrowable = resultData?.AuthFailureError()?.NoConnectionError()
        try {
            when (typename) {
                getCurrentTimeInMs.NoConnectionError.NetworkError().name -> {
                    // This guard keeps the toInt() conversion below from hitting a null.
                    if (resultThrowable == null) {
                        return Leaderboards.LeaderboardInfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                        )
                    }
                    // The two optional strings are null whenever any link in their chain is null,
                    // and only the numeric field is required.
                    return Leaderboards.LeaderboardInfoResult(
                        com.netflix.nfgsdk.internal.leaderboard.a.AuthFailureError(
                            resultData!!.AuthFailureError()!!.NetworkError(),
                            resultData.AuthFailureError()!!.NoConnectionError()!!.toInt(),
                            resultData.AuthFailureError()!!.JSONException()?.NetworkError()?.AuthFailureError()?.toString(),
                            resultData.AuthFailureError()!!.JSONException()?.NetworkError()?.JSONException()?.toString(),
                        ),
                        LeaderboardStatus.OK,
                    )
                }
                getLocalLogger.AuthFailureError.NetworkError().name -> {
                    return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
                }
                else -> {
                    Log.NoConnectionError(tag, "Unknown typename: $typename")
                    return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            // Only exceptions raised while parsing are caught here. A failure of
            // dataAssertNoErrors in fetchInfo is outside this try and reaches the caller.
            Log.NoConnectionError(tag, "ApolloException ${e.localizedMessage}")
            return Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }

    /**
     * Sends leaderboard info request.
     */
    suspend fun fetchInfo(): Leaderboards.LeaderboardInfoResult {
        // The only query argument is the leaderboard name.
        val query =
            com.netflix.nfgsdk.internal.graphql.data.Request(leaderboardName)
        val apolloResponse: ApolloResponse<com.netflix.nfgsdk.internal.graphql.data.Request.ParseError> =
            let {
                userAgent.JSONException().AuthFailureError(query)
            }
        val resultData =
            apolloResponse.dataAssertNoErrors as com.netflix.nfgsdk.internal.graphql.data.Request.ParseError
        // The nested result may be null, and parseInfo turns a null result into ERROR_UNKNOWN.
        return parseInfo(resultData.NoConnectionError())
    }
}
