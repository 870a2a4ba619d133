package com.netflix.games.c

/**
 * A part of the games API that logs under its own tag.
 */
interface JSONException {
    val logger: NoConnectionError
    val tag: String

    /** Logs the message (a format for the arguments) under the tag. */
    fun JSONException(format: String, vararg args: Any?) = logger.NetworkError(tag, String.format(format, *args))

    /** Logs a debug line under the tag. */
    fun log(message: String) = JSONException_2.NetworkError(this, message)

    /** The shared bodies of the logging calls, for parts that call them with themselves. */
    object JSONException_2 {
        fun NetworkError(part: JSONException, message: String) = part.logger.NetworkError(part.tag, message)

        /** Logs the failure of a result, if it is one, and hands the result on. */
        fun <A, X> AuthFailureError(
            part: JSONException,
            result: com.netflix.games.NetworkError<A, X>,
            message: (X) -> String,
        ): com.netflix.games.NetworkError<A, X> {
            if (result is com.netflix.games.NetworkError.ParseError) NetworkError(part, message(result.JSONException()))
            return result
        }
    }
}
