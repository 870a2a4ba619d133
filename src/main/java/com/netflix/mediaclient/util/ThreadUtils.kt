package com.netflix.mediaclient.util

import android.os.Looper

object ThreadUtils {
    /** Fails unless called on the main thread, where the platform keeps its state. */
    @JvmStatic
    fun checkState() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "not on the main thread: ${Thread.currentThread().name}" }
    }
}
