package com.netflix.games.e

/**
 * Each suspend send has its own failure type: JSONException for one, NetworkError for the other.
 */
interface AuthFailureError {

    suspend fun JSONException(
        payload: String
    ): com.netflix.games.NetworkError<Unit, JSONException>

    fun NoConnectionError(event: ParseError, payload: String): Any?

    suspend fun NoConnectionError(
        payload: String
    ): com.netflix.games.NetworkError<Unit, NetworkError>

    interface NoConnectionError {
        data class System(val throwable: Throwable) : NoConnectionError
    }

    interface NetworkError {
        data class Network(val statusCode: Int, val message: String?) : NetworkError

        data class System(val throwable: Throwable) : NetworkError

        /**
         * Timeout carries no data, so it is a singleton with a readable toString. Match it with ==
         * or is.
         */
        object Timeout : NetworkError {
            override fun toString(): String = "Timeout"
        }
    }

    interface JSONException {
        data class Network(val statusCode: Int, val message: String?) : JSONException

        data class System(val throwable: Throwable) : JSONException

        object Timeout : JSONException {
            override fun toString(): String = "Timeout"
        }
    }
}
