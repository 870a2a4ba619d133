package com.netflix.games

/**
 * Either a value or an error.
 */
sealed class NetworkError<out A, out X> {
    /** The value. */
    class AuthFailureError<out A>(private val value: A) : NetworkError<A, Nothing>() {
        fun NetworkError(): A = value
    }

    /** The error. */
    class ParseError<out X>(private val error: X) : NetworkError<Nothing, X>() {
        fun JSONException(): X = error
    }
}
