package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/**
 * A request failure with the status code it maps to.
 */
class StatusCodeError(private val statusCode: StatusCode, message: String) : VolleyError(message) {
    fun NoConnectionError(): StatusCode = statusCode
}
