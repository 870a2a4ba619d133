package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/**
 * A failure found while parsing an answer; its message is the status value the answer held.
 */
class ParsingException(message: String) : VolleyError(message) {
    companion object {
        /** The status code whose value the message holds, or null. */
        @JvmStatic
        fun ParseError(message: String?): StatusCode? = message?.trim()?.toIntOrNull()?.let { StatusCode.AuthFailureError(it) }
    }
}
