package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/**
 * The main thread: its handler, and whether the caller runs on it.
 */
object MainThread {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /** True when called on the main thread. */
    @JvmStatic
    fun isCurrent(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
