package com.netflix.mediaclient.service.user

/**
 * The clock that game-play durations and event timestamps are read from.
 */
object JSONException {
    /** The current time in milliseconds. */
    @JvmStatic
    fun AuthFailureError(): Long = System.currentTimeMillis()
}
