package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.mediaclient.Log

/**
 * Reports what the player store answered for the current player, with the game-play session.
 */
class ParseError(private val clLogger: NetworkError) {
    fun NoConnectionError(player: com.netflix.games.a.ParseError?, errorMessage: String?, sessionId: String?) {
        Log.NetworkError("nf_playerIdentity", "current player: $player, error: $errorMessage, game-play session: $sessionId")
    }
}
