/*
 * Turns each Leaderboards call into one pass through the private run helper. The public method
 * picks a fetcher class and fetch method from the LeaderboardOption. run looks up the UserAgent,
 * launches on the scope, and hands the callback either the fetch result or a result with null data
 * and a status. The failure builder passed to run fixes which result type the callback gets, and
 * entries presets it for the three entry-list calls.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardOption
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.ServerError
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.NetworkError
import com.netflix.nfgsdk.internal.leaderboard.e.NoConnectionError
import com.netflix.nfgsdk.internal.leaderboard.e.ParseError
import com.netflix.nfgsdk.internal.leaderboard.e.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The game's leaderboards: each call runs the fetcher of the chosen period for the current profile;
 * the callback hears the result on the main thread. A failed request ends in its status
 * (ERROR_NETWORK or ERROR_INTERNAL); without a profile the callback hears ERROR_UNKNOWN.
 */
class LeaderboardsImpl(private val netflixSdk: ServerError) : Leaderboards {
    /**
     * SupervisorJob keeps the scope able to launch later calls after one launched job fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun <T> run(failed: (LeaderboardStatus) -> T, deliver: (T) -> Unit, fetch: suspend (UserAgent) -> T) {
        // Resolved on the calling thread before launching; a null lookup is handled inside the
        // coroutine rather than thrown here.
        val userAgent = netflixSdk.NoConnectionError().NetworkError().NoConnectionError(UserAgent::class.java)
        scope.launch {
            deliver(
                if (userAgent?.currentProfileGuid == null) {
                    // No fetcher is built and no request is made when there is no agent or no
                    // profile.
                    failed(LeaderboardStatus.ERROR_UNKNOWN)
                } else {
                    try {
                        fetch(userAgent)
                    } catch (e: Exception) {
                        // Every Exception from the fetcher, whatever its kind, becomes a failed
                        // result through this mapping, so the callback still hears a result.
                        failed(NetworkError.NoConnectionError.AuthFailureError(e))
                    }
                }
            )
        }
    }

    private fun entries(callback: Leaderboards.LeaderboardEntriesCallback, fetch: suspend (UserAgent) -> Leaderboards.LeaderboardEntriesResult) =
        run({ Leaderboards.LeaderboardEntriesResult(null, it) }, callback::onResult, fetch)

    /**
     * The when is an expression over the enum, so a new LeaderboardOption constant stops
     * compilation until it gets a branch here.
     */
    override fun getLeaderboardInfo(leaderboardName: String, option: LeaderboardOption, callback: Leaderboards.LeaderboardInfoCallback) =
        run({ Leaderboards.LeaderboardInfoResult(null, it) }, callback::onResult) { agent ->
            when (option) {
                LeaderboardOption.CURRENT -> com.netflix.nfgsdk.internal.leaderboard.e.ServerError(leaderboardName, agent).fetchInfo()
                LeaderboardOption.PREVIOUS -> LeaderboardInfoFetcher(leaderboardName, agent).fetchLeaderboardInfo()
            }
        }

    override fun getTopEntries(leaderboardName: String, maxEntries: Int, option: LeaderboardOption, callback: Leaderboards.LeaderboardEntriesCallback) =
        entries(callback) { agent ->
            val fetcher = Request.ResourceLocationType(leaderboardName, maxEntries, agent)
            // Here any option other than CURRENT, PREVIOUS included, takes fetchPreviousPeriod.
            if (option == LeaderboardOption.CURRENT) fetcher.fetchEntries() else fetcher.fetchPreviousPeriod()
        }

    override fun getEntriesAroundCurrentPlayer(
        leaderboardName: String,
        maxEntries: Int,
        option: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback,
    ) = entries(callback) { agent ->
        val fetcher = ParseError(leaderboardName, maxEntries, agent)
        // CURRENT calls the fetcher's ParseError(); any other option calls fetchPreviousPeriod().
        if (option == LeaderboardOption.CURRENT) fetcher.ParseError() else fetcher.fetchPreviousPeriod()
    }

    override fun getMoreEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Leaderboards.LeaderboardEntriesCallback,
    ) = entries(callback) { agent ->
        when (option) {
            // CURRENT and PREVIOUS use different fetcher classes built from the same five
            // arguments.
            LeaderboardOption.CURRENT -> LeaderboardEntriesFetcher(leaderboardName, cursor, maxEntries, direction, agent).fetchEntries()
            LeaderboardOption.PREVIOUS -> Request(leaderboardName, cursor, maxEntries, direction, agent).fetchEntries()
        }
    }

    override fun getCurrentPlayerEntry(leaderboardName: String, option: LeaderboardOption, callback: Leaderboards.LeaderboardEntryCallback) =
        run({ Leaderboards.LeaderboardEntryResult(null, it) }, callback::onResult) { agent ->
            val fetcher = NoConnectionError(leaderboardName, agent)
            // Options other than CURRENT call the fetcher's AuthFailureError() instead of
            // fetchCurrentPeriod().
            if (option == LeaderboardOption.CURRENT) fetcher.fetchCurrentPeriod() else fetcher.AuthFailureError()
        }
}
