package com.netflix.games.e

import com.netflix.games.NetworkError

interface values {
    sealed interface JSONException {

        class JSONException_2(private val throwable: Throwable) : JSONException {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is JSONException_2) {
                    return false
                }
                // Throwable compares by identity unless overridden, so equal details normally
                // share one exception instance.
                if (this.throwable != other.throwable) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return this.throwable.hashCode()
            }

            override fun toString(): String {
                // Prints "System", the same prefix as SystemError, so logs do not tell these
                // apart.
                return "System(throwable=" + this.throwable + ")"
            }
        }
    }

    /** Whether the player lets the app show notifications. */
    fun ParseError(): NetworkError<Boolean, JSONException>

    /** The logger and tag the notification manager logs with. */
    fun AuthFailureError(): com.netflix.games.c.NoConnectionError

    fun NoConnectionError(): String

    /** Logs the failure of a result, if it is one, and hands the result on. */
    fun <A, X> NetworkError(result: NetworkError<out A, out X>, message: (X) -> String): NetworkError<A, X>
}
