/*
 * Runs the GraphQL queries for pages of leaderboard entries through the client that the UserAgent
 * returns, and wraps each reply in a LeaderboardEntriesResult. The outer class pages from a
 * cursor. fetchEntries picks a before or after query by FetchDirection, and both helpers reduce
 * the response into the same NetworkError.NoConnectionError.AuthFailureError holder, whose
 * JSONException and ParseError give the page and the status. The nested class does the same
 * without a cursor, for the current entries or for the previous period. Each path reads
 * dataAssertNoErrors, so a response with errors or no data throws instead of giving a status.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.EventSender
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import com.netflix.nfgsdk.internal.graphql.data.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded

/**
 * Requests leaderboard entries.
 */
internal class Request(
    private val leaderboardName: String,
    private val cursor: String,
    private val maxEntries: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {

    /**
     * Returns list of leaderboard entries.
     */
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        // Only AFTER reaches fetchAfter, and every other direction, BEFORE included, goes to
        // fetchBefore.
        val response = if (direction != FetchDirection.AFTER) {
            fetchBefore()
        } else {
            fetchAfter()
        }
        // The page is null for every status but OK.
        return Leaderboards.LeaderboardEntriesResult(response.JSONException() as LeaderboardPage?, response.ParseError())
    }

    /**
     * Fetch leaderboard entries AFTER cursor.
     */
    private suspend fun fetchAfter(): com.netflix.nfgsdk.internal.leaderboard.a.NetworkError {
        // The query arguments are the name, then the entry limit, then the cursor.
        val afterQuery = EventSender(leaderboardName, maxEntries, cursor)
        val afterResponse: ApolloResponse<EventSender.NoConnectionError> =
            let {
                // The let block only forwards the call to the client's suspending query method.
                // Its result is the typed ApolloResponse declared above.
                userAgent.JSONException().AuthFailureError(afterQuery)
            }
        // dataAssertNoErrors throws rather than returning null, so the holder is built only from a
        // complete, error-free response.
        val afterData = afterResponse.dataAssertNoErrors as EventSender.NoConnectionError
        // The second argument is read here through JSONException(), while fetchBefore reads it
        // through ParseError(). Any null link in either chain passes null instead of throwing.
        return NetworkError.NoConnectionError.AuthFailureError(
            afterData.NoConnectionError()?.JSONException(),
            afterData.NoConnectionError()?.NetworkError()?.NoConnectionError()?.JSONException(),
        )
    }

    /**
     * Fetch leaderboard entries BEFORE cursor.
     */
    private suspend fun fetchBefore(): com.netflix.nfgsdk.internal.leaderboard.a.NetworkError {
        // The explicit import of graphql.data.ServerError takes precedence over this package's own
        // ServerError class, so this builds the before-cursor query and not the leaderboard-info
        // request.
        val beforeQuery = ServerError(leaderboardName, maxEntries, cursor)
        val beforeResponse: ApolloResponse<ServerError.NoConnectionError> =
            let {
                userAgent.JSONException().AuthFailureError(beforeQuery)
            }
        val beforeData = beforeResponse.dataAssertNoErrors as ServerError.NoConnectionError
        return NetworkError.NoConnectionError.AuthFailureError(
            beforeData.NoConnectionError()?.JSONException(),
            beforeData.NoConnectionError()?.NetworkError()?.NoConnectionError()?.ParseError(),
        )
    }

    /**
     * Fetches leaderboard entries without a cursor.
     */
    class ResourceLocationType(
        private val leaderboardName: String,
        private val maxEntries: Int,
        private val userAgent: UserAgent,
    ) {

        /**
         * Returns list of leaderboard entries.
         */
        suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
            // This query takes only the name and the limit, so it always reads from the start of
            // the board.
            val q = eventAdded(leaderboardName, maxEntries)
            val response = let {
                userAgent.JSONException().AuthFailureError(q)
            }
            val data = response.dataAssertNoErrors as eventAdded.ParseError
            val parsedResponse = NetworkError.NoConnectionError.AuthFailureError(
                data.ParseError()?.AuthFailureError(),
                data.ParseError()?.NetworkError()?.NetworkError()?.ParseError(),
            )
            // The page cast and the status accessor match the outer fetchEntries, so both paths
            // report results the same way.
            return Leaderboards.LeaderboardEntriesResult(parsedResponse.JSONException() as LeaderboardPage?, parsedResponse.ParseError())
        }

        /**
         * The same for the board's previous period (LeaderboardTopEntriesPrevOccurrence).
         */
        suspend fun fetchPreviousPeriod(): Leaderboards.LeaderboardEntriesResult {
            // The query is built, sent and unwrapped in one chain. If AuthFailureError() on the
            // data is null, both values below become null.
            val data = userAgent.JSONException().AuthFailureError(TimeoutError(leaderboardName, maxEntries))
                .dataAssertNoErrors.AuthFailureError()
            val parsedResponse = NetworkError.NoConnectionError.AuthFailureError(
                data?.NetworkError(),
                data?.NoConnectionError()?.AuthFailureError()?.NetworkError(),
            )
            // No LeaderboardPage cast is used here, unlike the other two result paths.
            return Leaderboards.LeaderboardEntriesResult(parsedResponse.JSONException(), parsedResponse.ParseError())
        }
    }
}
