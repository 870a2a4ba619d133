package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

/**
 * [RecaptchaManager] is a wrapper for Google Play Services SDK RecaptchaClient call.
 * If callers want to use this, call canDoRecaptcha() before getRecaptcha().
 */
@Suppress("TooGenericExceptionCaught")
class RecaptchaManager(val activity: ComponentActivity) {

    /**
     * Checks whether GPS SDK is usable in this device
     */
    fun canDoRecaptcha(): Boolean =
        RecaptchaRequestHandler.canDoRecaptcha(activity).ParseError()

    /**
     * Each call builds a new handler that registers on the activity lifecycle, and its callback
     * receives exactly one response.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity, callback).execute()
    }

    /**
     * Token is set only on success and error only on failure; responseTime is -1 for failures
     * before the timed SDK call.
     */
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    )

    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }
}
