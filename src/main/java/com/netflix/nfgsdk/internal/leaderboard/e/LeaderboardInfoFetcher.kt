/*
 * Looks up one leaderboard's info by name through a GraphQL query and maps the response to a
 * LeaderboardInfoResult with a status. The response's type name picks the case. One name gives OK
 * with the info, or ERROR_UNKNOWN if the info is absent. Another gives ERROR_UNKNOWN_LEADERBOARD.
 * Any other name is logged and gives ERROR_UNKNOWN. fetchLeaderboardInfo runs the query and hands
 * its data to toResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.d.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.valueOf as LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.leaderboard.a.AuthFailureError

class LeaderboardInfoFetcher(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    /**
     * Shared by both log calls below.
     */
    private val tag = "nf_leaderboard_Req" + "uest" + "LeaderboardInfoPrevOccurrence"

    private fun toResult(
        data: LeaderboardInfoQuery.AuthFailureError?
    ): Leaderboards.LeaderboardInfoResult {
        // A null data gives a null typeName, which matches neither name and lands in the else
        // branch.
        val typeName = data?.NetworkError()
        val info = data?.NoConnectionError()?.JSONException()
        return try {
            when (typeName) {
                // The type name string is compared with an enum-style constant's name.
                getCurrentTimeInMs.NoConnectionError.NetworkError().name -> {
                    if (info == null) {
                        Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                    } else {
                        // The !! calls cannot throw here, because a non-null info means data and
                        // data.NoConnectionError() were non-null when info was read. The last two
                        // fields use safe calls, so they become null when any link is missing.
                        Leaderboards.LeaderboardInfoResult(
                            AuthFailureError(
                                data!!.NoConnectionError()!!.ParseError(),
                                info,
                                data.NoConnectionError()!!.NetworkError()?.ParseError()?.AuthFailureError()?.toString(),
                                data.NoConnectionError()!!.NetworkError()?.ParseError()?.JSONException()?.toString(),
                            ),
                            LeaderboardStatus.OK
                        )
                    }
                }

                // This type name means the server has no leaderboard by this name.
                getLocalLogger.AuthFailureError.NetworkError().name -> {
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
                    )
                }

                else -> {
                    Log.NoConnectionError(
                        tag,
                        "Unknown typename: $typeName"
                    )
                    Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_UNKNOWN)
                }
            }
        } catch (e: ApolloException) {
            // The try covers only this mapping, and an ApolloException raised inside it becomes
            // ERROR_INTERNAL. Exceptions thrown earlier in fetchLeaderboardInfo reach the caller.
            Log.NoConnectionError(tag, "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardInfoResult(null, LeaderboardStatus.ERROR_INTERNAL)
        }
    }

    suspend fun fetchLeaderboardInfo(): Leaderboards.LeaderboardInfoResult {
        val query = LeaderboardInfoQuery(leaderboardName)
        val response = userAgent.JSONException().AuthFailureError(query)
        // AuthFailureError() may yield null, which toResult handles through its else branch.
        val data = response.dataAssertNoErrors.AuthFailureError()
        return toResult(data)
    }
}
