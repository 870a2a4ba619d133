/*
 * Answers getPlayerIdentities by looking up the UserAgent on the caller's thread and then
 * launching one coroutine per call. That coroutine either fails at once when there is no profile,
 * runs the network look-up, or turns the look-up's exception into a failed result.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.RequestStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.ServerError
import com.netflix.nfgsdk.internal.playeridentity.network.ParseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The game's player identity look-up, for the current profile (NgpPublicUsers); the callback hears
 * the result on the main thread.
 */
class NetflixPlayerIdentityImpl(private val netflixSdk: ServerError) : NetflixPlayerIdentity {
    /**
     * Each call launches its own job on this main-thread scope; SupervisorJob keeps one failing
     * job from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun getPlayerIdentities(playerIds: List<String>, callback: NetflixPlayerIdentity.GetPlayerIdentitiesCallback) {
        val userAgent = netflixSdk.NoConnectionError().NetworkError().NoConnectionError(UserAgent::class.java)
        scope.launch {
            callback.onResult(
                if (userAgent?.currentProfileGuid == null) {
                    // No request is made; the result carries no identities and a fixed message.
                    NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, RequestStatus.ERROR_UNKNOWN, "no profile selected")
                } else {
                    try {
                        ParseError(userAgent, playerIds).getPlayerIdentities()
                    } catch (e: Exception) {
                        // Only ApolloNetworkException counts as a network error; any other
                        // exception is reported as ERROR_UNKNOWN with its localized message.
                        val status = if (e is ApolloNetworkException) RequestStatus.ERROR_NETWORK else RequestStatus.ERROR_UNKNOWN
                        NetflixPlayerIdentity.GetPlayerIdentitiesResult(null, status, e.localizedMessage)
                    }
                }
            )
        }
    }
}
