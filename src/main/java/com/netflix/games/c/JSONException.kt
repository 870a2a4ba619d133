package com.netflix.games.c

/**
 * A part of the games API that logs under its own tag.
 */
interface JSONException {
    val logger: NoConnectionError
    val tag: String

    /** Logs the message (a format for the arguments) under the tag. */
    fun JSONException(format: String, vararg args: Any?) = logger.NetworkError(tag, String.format(format, *args))
}
