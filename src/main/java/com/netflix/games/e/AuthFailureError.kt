/*
 * Declares a contract with two suspend operations that take a Request.MessagingToken, plus a
 * synchronous call taking an event and a string payload. Each suspend call returns
 * com.netflix.games.NetworkError with Unit on success and its own nested failure interface
 * otherwise. The failures are a status code with an optional message, a wrapped throwable, or a
 * timeout singleton.
 */
package com.netflix.games.e

interface AuthFailureError {

    suspend fun JSONException(
        messagingToken: Request.MessagingToken
    ): com.netflix.games.NetworkError<Unit, JSONException>

    fun NoConnectionError(event: ParseError, payload: String): Any?

    suspend fun NoConnectionError(
        messagingToken: Request.MessagingToken
    ): com.netflix.games.NetworkError<Unit, NetworkError>

    interface NoConnectionError {
        // Its only failure case wraps a throwable.
        data class AuthFailureError(val throwable: Throwable) : NoConnectionError
    }

    interface NetworkError {
        data class AuthFailureError(val statusCode: Int, val message: String?) : NetworkError

        data class JSONException(val throwable: Throwable) : NetworkError

        /**
         * A single object stands for every timeout, and toString gives it a readable label because
         * an object gets no data-class toString.
         */
        object ParseError : NetworkError {
            override fun toString(): String = "Timeout"
        }
    }

    interface JSONException {
        /**
         * Same shape as NetworkError's failure cases, but a separate type, so the two results
         * cannot be mixed.
         */
        data class AuthFailureError(val statusCode: Int, val message: String?) : com.netflix.games.e.AuthFailureError.JSONException

        data class NetworkError(val throwable: Throwable) : com.netflix.games.e.AuthFailureError.JSONException

        object JSONException : com.netflix.games.e.AuthFailureError.JSONException {
            override fun toString(): String = "Timeout"
        }
    }
}
