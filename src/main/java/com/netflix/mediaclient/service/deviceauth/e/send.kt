package com.netflix.mediaclient.service.deviceauth.e

import com.netflix.mediaclient.StatusCode

/**
 * The code of a status as an error dialog shows it.
 */
object send {
    @JvmStatic
    fun JSONException(statusCode: StatusCode): String = statusCode.AuthFailureError().toString()
}
