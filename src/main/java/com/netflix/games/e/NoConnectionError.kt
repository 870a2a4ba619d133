package com.netflix.games.e

/**
 * The games API's messaging client.
 */
interface NoConnectionError {
    /** The game's push token: kept, and the player's consent to messages registered or revoked. */
    fun ParseError(token: String)

    /** Logs a push or local-notification event with the tracking data of its JSON. */
    fun NetworkError(event: ParseError, jsonData: String)
}
