/*
 * Moves a Status to and from Bundle entries under three private keys: an int code, a should-show
 * flag and a display message. Writing goes through the ParseError overload that takes a Status,
 * and toBundle wraps that in a fresh Bundle. Reading goes through statusFromBundle, and the Intent
 * overload feeds it the intent's extras.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status

object addContext {

    private const val STATUS_CODE_INT_VALUE = "status_code_int_value"
    private const val STATUS_CODE_SHOULD_SHOW_MESSAGE = "status_code_should_show_message"
    private const val STATUS_CODE_SHOULD_DISPLAY_MESSAGE = "status_code_should_display_message"

    @JvmStatic
    fun statusFromBundle(
        bundle: Bundle,
        defaultStatusCode: Int
    ): Status {
        // A missing key falls back to defaultStatusCode; a null result maps to success.
        val statusCode = StatusCode.AuthFailureError(bundle.getInt(STATUS_CODE_INT_VALUE, defaultStatusCode))
            ?: return CommonStatus.OK

        return NetflixStatus(statusCode).apply {
            // A missing flag reads as false and a missing message reads as null, so a Bundle
            // holding only the int code still builds a status.
            AuthFailureError(bundle.getBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, false))
            NetworkError(bundle.getString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE))
        }
    }

    @JvmStatic
    fun ParseError(
        intent: Intent,
        defaultStatusCode: Int
    ): Status {
        // An intent with no extras gets an empty Bundle, so the result comes from
        // defaultStatusCode alone.
        val sourceBundle = intent.getExtras() ?: Bundle()
        return statusFromBundle(sourceBundle, defaultStatusCode)
    }

    @JvmStatic
    fun ParseError(
        status: Status,
        bundle: Bundle
    ) {
        bundle.putInt(STATUS_CODE_INT_VALUE, status.ParseError().AuthFailureError())
        bundle.putBoolean(STATUS_CODE_SHOULD_SHOW_MESSAGE, status.JSONException())
        bundle.putString(STATUS_CODE_SHOULD_DISPLAY_MESSAGE, status.NetworkError())
    }

    fun Status.toBundle(): Bundle {
        val bundle = Bundle()
        ParseError(this, bundle)
        return bundle
    }

}
