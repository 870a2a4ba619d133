package com.netflix.mediaclient.net.d

import android.content.Context
import com.netflix.mediaclient.util.canSendEvent

/**
 * Keeps the debug network-speed setting the network agent reads at start, and applies it at once.
 */
class JSONException private constructor() {
    fun AuthFailureError(context: Context, speedId: Int) {
        canSendEvent.NetworkError(context, "debug_network_speed_key", speedId)
        com.netflix.android.volley.d.NetworkError.NetworkError(NetworkError.JSONException(speedId).JSONException())
    }

    companion object {
        @JvmField
        val AuthFailureError = JSONException()
    }
}
