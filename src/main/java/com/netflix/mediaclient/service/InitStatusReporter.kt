/*
 * Logs the outcome of the platform's start under nf_initStatus, with the app's package name in
 * front.
 */
package com.netflix.mediaclient.service

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * Reports the outcome of the platform's start to the log.
 */
object InitStatusReporter {
    @JvmStatic
    fun reportStatus(context: Context, status: Status) {
        // NoConnectionError is the status's success flag; a failure logs the status's own text.
        if (status.NoConnectionError()) {
            Log.AuthFailureError(TAG, "${context.packageName}: platform initialized")
        } else {
            Log.NoConnectionError(TAG, "${context.packageName}: platform init failed: $status")
        }
    }

    private const val TAG = "nf_initStatus"
}
