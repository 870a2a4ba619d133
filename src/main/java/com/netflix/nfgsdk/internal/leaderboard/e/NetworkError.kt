/*
 * Turns GraphQL leaderboard responses into LeaderboardResult values and maps failures to
 * LeaderboardStatus codes. Both typename-based entry points go through resolveSafely, which
 * dispatches on the outer typename in resolveTypename and runs a caller-supplied fallback only for
 * one typename. The fallback either builds a page directly or dispatches again on an inner
 * typename. toNetworkError builds an OK result holding a LeaderboardPageImpl from the fragment,
 * and toEntries fills in its entries.
 */
package com.netflix.nfgsdk.internal.leaderboard.e

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.d.Platform
import com.netflix.nfgsdk.internal.graphql.data.d.getCurrentTimeInMs
import com.netflix.nfgsdk.internal.graphql.data.d.getLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSource
import com.netflix.nfgsdk.internal.graphql.data.d.setImp
import com.netflix.nfgsdk.internal.graphql.data.fragment.send
import com.netflix.nfgsdk.internal.leaderboard.a.JSONException as LeaderboardEntryImpl
import com.netflix.nfgsdk.internal.leaderboard.a.NetworkError as LeaderboardResult
import com.netflix.nfgsdk.internal.leaderboard.a.ParseError as LeaderboardPageImpl

internal class NetworkError {
    companion object NoConnectionError {
        /**
         * Builds the page from send with no inner-typename check. Other outer typenames give
         * ERROR_UNKNOWN_LEADERBOARD or ERROR_UNKNOWN.
         */
        fun AuthFailureError(typename: String?, send: send?): LeaderboardResult =
            resolveSafely(typename) { toNetworkError(send) }

        /**
         * For the matching outer typename, innerTypename picks one of three results: a page from
         * send, ERROR_ENTRY_NOT_FOUND, or a logged ERROR_UNKNOWN. A null innerTypename falls to
         * the last case.
         */
        fun NoConnectionError(typename: String?, innerTypename: String?, send: send?): LeaderboardResult =
            resolveSafely(typename) {
                when (innerTypename) {
                    setImp.ParseError.ParseError().name -> toNetworkError(send)
                    getLoggingSource.ParseError.NoConnectionError().name -> LeaderboardResult(LeaderboardStatus.ERROR_ENTRY_NOT_FOUND)
                    else -> {
                        Log.NoConnectionError("nf_leaderboard_utils", "Unknown typename: $innerTypename")
                        LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN)
                    }
                }
            }

        /**
         * Logs the failure first. An ApolloNetworkException gives ERROR_NETWORK, and any other
         * Throwable, including other ApolloException types, gives ERROR_INTERNAL.
         */
        fun AuthFailureError(exception: Throwable): LeaderboardStatus {
            Log.NoConnectionError("nf_leaderboard_utils", "ApolloException ${exception.localizedMessage}")
            return when (exception) {
                is ApolloNetworkException -> LeaderboardStatus.ERROR_NETWORK
                else -> LeaderboardStatus.ERROR_INTERNAL
            }
        }

        /**
         * Reads only the first argument and converts it with toLong, so 42 gives 42L and 3.9
         * truncates to 3L. A null or non-number throws "not a number", and a call with no
         * arguments throws NoSuchElementException from first().
         */
        fun JSONException(vararg any: Any?): Long {
            val first = any.first()
            if (first !is Number) {
                throw Exception("not a number")
            }
            return first.toLong()
        }

        // Dispatches on the outer GraphQL typename; only the success type runs the fallback
        private fun resolveTypename(typename: String?, fallback: () -> LeaderboardResult) = when (typename) {
            getCurrentTimeInMs.NoConnectionError.NetworkError().name ->
                fallback()
            getLocalLogger.AuthFailureError.NetworkError().name ->
                LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
            else -> {
                Log.NoConnectionError("nf_leaderboard_utils", "Unknown typename: $typename")
                LeaderboardResult(LeaderboardStatus.ERROR_UNKNOWN)
            }
        }

        private fun resolveSafely(
            typename: String?,
            fallback: () -> LeaderboardResult
        ): LeaderboardResult {
            // The try also covers the fallback, so an ApolloException raised while toNetworkError
            // reads fields becomes ERROR_INTERNAL.
            return try {
                resolveTypename(typename, fallback).also { result -> Log.NetworkError("nf_leaderboard_utils", "result $result") }
            } catch (e: ApolloException) {
                Log.NoConnectionError("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
                LeaderboardResult(LeaderboardStatus.ERROR_INTERNAL)
            }
        }

        private fun toNetworkError(send: send?): LeaderboardResult {
            val clientError = send?.NetworkError()?.NetworkError()
            // The status is fixed at OK here, because failure statuses come only from the typename
            // branches or the catch.
            val status = LeaderboardStatus.OK
            // A missing fragment still yields a page, with the nullable fields left null and both
            // flags set to false.
            val entity = LeaderboardPageImpl(
                clientError?.ParseError(),
                clientError?.NoConnectionError(),
                clientError?.JSONException() ?: false,
                clientError?.NetworkError() ?: false,
                toEntries(send?.JSONException())
            )
            return LeaderboardResult(status, entity)
        }

        private fun toEntries(errors: List<send.ParseError>?): List<LeaderboardEntry> {
            // A null list gives an empty list. mapNotNull drops entries with a non-matching
            // typename, so the page can hold fewer entries than the response.
            return errors?.mapNotNull {
                when (it.NoConnectionError().JSONException()) {
                    Platform.AuthFailureError.AuthFailureError().name -> {
                        val sdkError = it.NoConnectionError().AuthFailureError()
                        LeaderboardEntryImpl(
                            sdkError.AuthFailureError(),
                            sdkError.NoConnectionError(),
                            JSONException(sdkError.ParseError()),
                            sdkError.JSONException().NoConnectionError().NetworkError(),
                            sdkError.JSONException().NoConnectionError().JSONException()?.NetworkError()?.JSONException()
                        )
                    }
                    else -> null
                }
            } ?: emptyList()
        }
    }
}
