package com.netflix.mediaclient.util

import android.os.Build

/**
 * Build and device flags.
 */
object ParseError {
    /** The debug flag: automation hooks and test settings work only while it is on. */
    @JvmField
    var NetworkError: Boolean = false

    /** True when the device meets the SDK's requirements (Android 6 or later, for encrypted storage). */
    @JvmStatic
    fun ServerError(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
