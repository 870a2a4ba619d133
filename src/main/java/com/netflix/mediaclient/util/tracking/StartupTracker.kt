package com.netflix.mediaclient.util.tracking

import android.os.Process
import android.os.SystemClock
import com.netflix.mediaclient.Log

/**
 * Measures how long after the process started the platform finished starting.
 */
class StartupTracker private constructor() {
    /** Milliseconds from process start to the end of the platform's start, or -1 before it. */
    @Volatile
    var initDurationMs: Long = -1
        private set

    fun onInitFinished() {
        initDurationMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        Log.AuthFailureError("nf_startup", "platform init finished $initDurationMs ms after process start")
    }

    companion object {
        @JvmStatic
        val instance: StartupTracker by lazy { StartupTracker() }
    }
}
