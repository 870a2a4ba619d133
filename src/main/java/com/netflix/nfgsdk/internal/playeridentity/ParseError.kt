package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.mediaclient.Log

/**
 * Reports the current player the player store hands out (or why it has none) to the SDK log.
 */
class ParseError(private val clLogger: NetworkError) {
    fun NoConnectionError(player: com.netflix.games.a.ParseError?, message: String?, gamePlaySessionId: String?) {
        Log.NetworkError("nf_playerIdentity", "current player $player ${message.orEmpty()} session $gamePlaySessionId")
    }
}
