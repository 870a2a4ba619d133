/*
 * Fetches entries for one leaderboard, with maxEntries passed into each query, and returns them as
 * a LeaderboardEntriesResult. Each function asserts the response has no errors and hands the outer
 * typename, inner typename and fragment to NetworkError.NoConnectionError. It then repackages the
 * LeaderboardResult it gets back.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntriesResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.send
import com.netflix.nfgsdk.internal.graphql.data.sendPriority

class ParseError(
    private val leaderboardName: String,
    private val maxEntries: Int,
    private val userAgent: UserAgent
) {
    /**
     * Status mapping, including catching ApolloException during field reads, happens in
     * NetworkError.NoConnectionError. The final let only reshapes that result, and errors from
     * dataAssertNoErrors propagate to the caller.
     */
    suspend fun ParseError(): LeaderboardEntriesResult =
        userAgent.JSONException()
            .AuthFailureError(sendPriority(leaderboardName, maxEntries))
            .dataAssertNoErrors
            .JSONException()
            .let {
                NetworkError.NoConnectionError(
                    it?.ParseError(),
                    it?.NoConnectionError()?.AuthFailureError()?.NetworkError(),
                    it?.NoConnectionError()?.AuthFailureError()?.AuthFailureError()
                )
            }
            .let {
                LeaderboardEntriesResult(
                    it.JSONException(),
                    it.ParseError()
                )
            }

    /**
     * The same for the board's previous period (LeaderboardPlayerCenteredEntriesPrevOccurrence).
     */
    suspend fun fetchPreviousPeriod(): LeaderboardEntriesResult =
        userAgent.JSONException()
            .AuthFailureError(send(leaderboardName, maxEntries))
            .dataAssertNoErrors
            .NetworkError()
            .let {
                NetworkError.NoConnectionError(
                    it?.JSONException(),
                    it?.NoConnectionError()?.JSONException()?.JSONException(),
                    it?.NoConnectionError()?.JSONException()?.AuthFailureError()
                )
            }
            .let { LeaderboardEntriesResult(it.JSONException(), it.ParseError()) }
}
