package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's activities: which one is in front, and tells listeners when one comes to the front; hands each
 * start to the SDK's screen state.
 */
class ParseError(application: Application) {

    /** Hears that an activity came to the front. */
    fun interface ParseError_2 {
        fun onActivityResumed(activity: Activity)
    }

    private var resumed: WeakReference<Activity>? = null
    private val listeners = CopyOnWriteArrayList<ParseError_2>()

    init {
        application.registerActivityLifecycleCallbacks(object : valueOf() {
            /** A game activity that starts brings back the SDK screen the app left in the background. */
            override fun onActivityStarted(activity: Activity) {
                NetflixActivityStateManager.onAnyActivityStart(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
                listeners.forEach { it.onActivityResumed(activity) }
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumed?.get() === activity) resumed = null
            }
        })
    }

    /** The activity in front, or null. */
    fun ParseError(): Activity? = resumed?.get()

    fun JSONException(listener: ParseError_2) {
        listeners.add(listener)
    }

    fun NoConnectionError(listener: ParseError_2?) {
        listeners.remove(listener)
    }
}
