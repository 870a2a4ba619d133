/*
 * Fetches one page of leaderboard entries next to a cursor by sending a GraphQL query through the
 * client from userAgent.JSONException(), with the query type chosen by direction. Each path reads
 * a type name and a page object from the response data and wraps them in a
 * NetworkError.NoConnectionError.AuthFailureError. fetchEntries then unpacks that wrapper into a
 * LeaderboardEntriesResult. All inputs are fixed at construction, so repeated calls send the same
 * query.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.`Request$ResourceLocationType` as BeforeQuery
import com.netflix.nfgsdk.internal.leaderboard.a.NetworkError as PageResponse

class LeaderboardEntriesFetcher(
    private val leaderboardName: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    /**
     * Fetches the entries after the cursor.
     */
    private suspend fun fetchAfter(): PageResponse {
        val query = VolleyError(leaderboardName, count, cursor)
        val response = userAgent.JSONException().AuthFailureError(query)
        val data = response.dataAssertNoErrors
        // Safe calls turn any missing link into null for typeName or page instead of throwing.
        val typeName = data.NoConnectionError()?.NoConnectionError()
        val page = data.NoConnectionError()?.JSONException()?.NetworkError()?.AuthFailureError()

        // Both fetch paths build the same wrapper type, so fetchEntries can treat either result
        // alike.
        return NetworkError.NoConnectionError.AuthFailureError(typeName, page)
    }

    /**
     * Fetches the entries before the cursor.
     */
    private suspend fun fetchBefore(): PageResponse {
        val query = BeforeQuery(leaderboardName, count, cursor)
        val response = userAgent.JSONException().AuthFailureError(query)
        val data = response.dataAssertNoErrors
        // These field paths differ from fetchAfter because the before-query's response has its own
        // shape.
        val typeName = data.ParseError()?.JSONException()
        val page = data.ParseError()?.NetworkError()?.NoConnectionError()?.NoConnectionError()
        return NetworkError.NoConnectionError.AuthFailureError(typeName, page)
    }

    // Any direction other than AFTER fetches the entries before the cursor.
    suspend fun fetchEntries(): Leaderboards.LeaderboardEntriesResult {
        val result = when (direction) {
            FetchDirection.AFTER -> fetchAfter()
            else -> fetchBefore()
        }
        // The two parts read from the wrapper become the arguments of the public result.
        return Leaderboards.LeaderboardEntriesResult(result.JSONException(), result.ParseError())
    }
}
