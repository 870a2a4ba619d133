package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.net.NetworkError
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.net.URL

/**
 * The endpoint registry: the server stack in use and the URL of each endpoint. The server's URL is a setting,
 * the system property `nfgsdk.server.url`.
 */
class AuthFailureError(private val context: Context) : com.netflix.mediaclient.service.webclient.NoConnectionError {
    constructor(clientContext: PlatformClientContext) : this(clientContext.ParseError())

    /** The stack in use: PROD, or in debug builds the one chosen in the settings. */
    fun NetworkError(): NoConnectionError {
        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
            NoConnectionError.ParseError(canSendEvent.AuthFailureError(context, "api_stack_preference", -1))?.let { return it }
        }
        return NoConnectionError.PROD
    }

    /** Every endpoint is served at the server's URL. */
    override fun JSONException(endpoint: NetworkError): URL? = System.getProperty(SETTING)?.let { URL(it) }

    companion object {
        private const val SETTING = "nfgsdk.server.url"

        @JvmStatic
        fun ParseError(context: Context): AuthFailureError = AuthFailureError(context)
    }
}
