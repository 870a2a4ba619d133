package com.netflix.games.c

/**
 * The games API's logger.
 */
interface NoConnectionError {
    /** Logs a debug line. */
    fun NetworkError(tag: String, message: String)
}
