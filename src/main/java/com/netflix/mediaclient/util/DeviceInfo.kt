package com.netflix.mediaclient.util

import android.app.Activity
import android.os.Build
import com.netflix.mediaclient.Log

/**
 * Build and device flags.
 */
object DeviceInfo {
    /** The debug flag: automation hooks and test settings work only while it is on. */
    @JvmField
    var isDebug: Boolean = false

    /** True when the device meets the SDK's requirements (Android 6 or later, for encrypted storage). */
    @JvmStatic
    fun meetsRequirements(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Logs the device the SDK runs on. */
    @JvmStatic
    fun logDevice() {
        Log.NetworkError(TAG, "device ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.SDK_INT}, meets requirements: ${meetsRequirements()}")
    }

    /** Logs the screen the activity shows on. */
    @JvmStatic
    fun logScreen(activity: Activity) {
        val configuration = activity.resources.configuration
        Log.NetworkError(TAG, "screen ${configuration.screenWidthDp}x${configuration.screenHeightDp} dp, orientation ${configuration.orientation}")
    }

    private const val TAG = "nf_device"
}
