package com.netflix.android.api.player

/**
 * The game's access to other players' identities.
 */
interface NetflixPlayerIdentity {
    /** Looks the players up; the result maps each id the server answered for to its identity. */
    fun getPlayerIdentities(playerIds: List<String>, callback: GetPlayerIdentitiesCallback)

    fun interface GetPlayerIdentitiesCallback {
        fun onResult(result: GetPlayerIdentitiesResult)
    }

    class GetPlayerIdentitiesResult(
        @JvmField val identities: Map<String, PlayerIdentityResult>?,
        @JvmField val status: RequestStatus,
        @JvmField val errorMessage: String?,
    )

    class PlayerIdentityResult(@JvmField val status: PlayerIdentityStatus, @JvmField val playerIdentity: PlayerIdentity?)
}
