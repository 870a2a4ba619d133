package com.netflix.games

import com.netflix.mediaclient.Log

/**
 * The games API's logger: writes to the SDK log.
 */
class AuthFailureError : com.netflix.games.c.NoConnectionError {
    override fun NetworkError(tag: String, message: String) {
        Log.NetworkError(tag, message)
    }
}
