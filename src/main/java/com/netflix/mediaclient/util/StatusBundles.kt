package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status

object StatusBundles {

    private const val STATUS_CODE_INT_VALUE = "status_code_int_value"
    private const val STATUS_CODE_SHOULD_SHOW_MESSAGE = "status_code_should_show_message"
    private const val STATUS_CODE_SHOULD_DISPLAY_MESSAGE = "status_code_should_display_message"

    @JvmStatic
    fun statusFromBundle(
        bundle: Bundle,
        defaultStatusCode: Int
    ): Status {
        // A missing key falls back to defaultStatusCode; a null result maps to CommonStatus.OK.
        val statusCode = StatusCode.AuthFailureError(bundle.getInt(STATUS_CODE_INT_VALUE, defaultStatusCode))
            ?: return CommonStatus.OK

        return NetflixStatus(statusCode).apply {
            AuthFailureError(bundle.getBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, false))
            NetworkError(bundle.getString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE))
        }
    }

    @JvmStatic
    fun statusFromIntent(
        intent: Intent,
        defaultStatusCode: Int
    ): Status {
        // Without extras every value takes its default: defaultStatusCode, no message shown, null
        // message.
        val sourceBundle = intent.getExtras() ?: Bundle()
        return statusFromBundle(sourceBundle, defaultStatusCode)
    }

    @JvmStatic
    fun statusToBundle(
        status: Status,
        bundle: Bundle
    ) {
        // Keys must match those read in statusFromBundle or the status does not round-trip.
        bundle.putInt(STATUS_CODE_INT_VALUE, status.getStatusCode().value)
        bundle.putBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, status.shouldShowMessage())
        bundle.putString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE, status.getErrorMessage())
    }

    /**
     * Returns a new bundle on each call.
     */
    fun Status.toBundle(): Bundle {
        val bundle = Bundle()
        statusToBundle(this, bundle)
        return bundle
    }

}
