package com.netflix.mediaclient.util

import android.content.Context

/**
 * Keeps the application context of the platform for code that has no other way to reach it.
 */
object ContextUtils {
    @Volatile
    var applicationContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        applicationContext = context.applicationContext ?: context
    }
}
