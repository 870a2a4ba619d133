/*
 * Fetches the current player's entry on one leaderboard and returns it as a
 * LeaderboardEntryResult. Each fetch sends its own query through the user agent and asserts that
 * the response has no errors. It then passes an outer typename, an entry typename and an entry
 * fragment to toEntryResult. That helper repeats the NetworkError dispatch: only matching
 * typenames plus a non-null entry give OK with a LeaderboardEntryImpl, and every other path gives
 * a null entry and an error status.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards.LeaderboardEntryResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.d.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.values
import com.netflix.nfgsdk.internal.leaderboard.a.JSONException as LeaderboardEntryImpl

class NoConnectionError(
    private val leaderboardName: String,
    private val userAgent: UserAgent
) {
    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * dataAssertNoErrors runs before toEntryResult, so anything it throws reaches the caller
     * instead of the catch below.
     */
    suspend fun AuthFailureError(): LeaderboardEntryResult {
        return userAgent.JSONException()
            .AuthFailureError(CurrentPlayerEntryQuery(leaderboardName))
            .dataAssertNoErrors
            .NetworkError()
            .let { toEntryResult(it?.JSONException(), it?.NoConnectionError()?.ParseError()?.NetworkError(), it?.NoConnectionError()?.ParseError()?.JSONException()) }
    }

    /**
     * The same for the board's current period (LeaderboardCurrentPlayerEntry); the call above asks
     * for the previous one.
     */
    suspend fun fetchCurrentPeriod(): LeaderboardEntryResult {
        return userAgent.JSONException()
            .AuthFailureError(values(leaderboardName))
            .dataAssertNoErrors
            .NetworkError()
            .let { toEntryResult(it?.AuthFailureError(), it?.NetworkError()?.ParseError()?.ParseError(), it?.NetworkError()?.ParseError()?.NoConnectionError()) }
    }

    /**
     * A null typename matches no name and ends in a logged ERROR_UNKNOWN branch.
     */
    private fun toEntryResult(typename: String?, entryTypename: String?, entry: TimeoutError?): LeaderboardEntryResult = try {
        when (typename) {
            getCurrentTimeInMs.NoConnectionError.NetworkError().name -> {
                when (entryTypename) {
                    Platform.AuthFailureError.AuthFailureError().name -> {
                        // A matching entry typename with no fragment data counts as ERROR_UNKNOWN,
                        // not an empty OK result.
                        if (entry != null) {
                            // The third value goes through NetworkError.JSONException. If it is
                            // not a number, it throws a plain Exception, which the ApolloException
                            // catch does not handle.
                            LeaderboardEntryResult(
                                LeaderboardEntryImpl(
                                    entry.AuthFailureError(),
                                    entry.NoConnectionError(),
                                    NetworkError.JSONException(entry.ParseError()),
                                    entry.JSONException().NoConnectionError().NetworkError(),
                                    entry.JSONException().NoConnectionError().JSONException()?.NetworkError()?.JSONException()
                                ),
                                LeaderboardStatus.OK
                            )
                        } else {
                            LeaderboardEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN
                            )
                        }
                    }
                    getLoggingSource.ParseError.NoConnectionError().name -> {
                        LeaderboardEntryResult(
                            null,
                            LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                        )
                    }
                    else -> {
                        Log.NoConnectionError(logTag, "Unknown typename: $entryTypename")
                        LeaderboardEntryResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN
                        )
                    }
                }
            }
            // This recognised outer typename gives ERROR_UNKNOWN_LEADERBOARD without logging,
            // unlike the fallthrough branches.
            getLocalLogger.AuthFailureError.NetworkError().name -> {
                LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            }
            else -> {
                Log.NoConnectionError(logTag, "Unknown typename: $typename")
                LeaderboardEntryResult(null, LeaderboardStatus.ERROR_UNKNOWN)
            }
        }
    } catch (e: ApolloException) {
        // An ApolloException thrown while reading entry fields is logged and reported as
        // ERROR_INTERNAL with no entry.
        Log.NoConnectionError(logTag, "ApolloException ${e.localizedMessage}")
        LeaderboardEntryResult(null, LeaderboardStatus.ERROR_INTERNAL)
    }
}
