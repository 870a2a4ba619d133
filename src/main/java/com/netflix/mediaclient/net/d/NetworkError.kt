package com.netflix.mediaclient.net.d

/**
 * The debug network-speed settings: each has the id it is stored under and its limit in bits per second (-1 = none).
 */
enum class NetworkError(private val id: Int, private val bitsPerSecond: Long) {
    NoLimit(0, -1),
    Mobile3G(1, 1_000_000),
    Mobile2G(2, 100_000);

    fun AuthFailureError(): Int = id

    fun JSONException(): Long = bitsPerSecond

    companion object {
        /** The setting stored under the id; unknown ids give no limit. */
        @JvmStatic
        fun JSONException(id: Int): NetworkError = values().firstOrNull { it.id == id } ?: NoLimit
    }
}
