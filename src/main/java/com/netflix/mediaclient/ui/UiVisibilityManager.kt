/*
 * Keeps a reference count of visible Netflix UI and tells registered listeners when it turns
 * visible or hidden. Going from zero to one announces visible at once. Going back to zero
 * schedules a check 500 ms later on the main looper, so a quick drop and rise causes no
 * notification. notifyUiVisibility sends only when the wanted state differs from the last one
 * announced. The fields are plain vars with no locking.
 */
package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

/**
 * Used to determine if the Netflix UI is being shown.
 */
object UiVisibilityManager {
    interface UiVisibilityListener {
        /**
         * Notified when the Netflix UI visibility changes.
         */
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    private var wantVisible = false
    /**
     * The last state sent to listeners; comparing it with wantVisible suppresses repeated
     * notifications.
     */
    private var notifiedVisible = false
    /**
     * The LinkedHashSet notifies listeners in registration order and ignores duplicate
     * registrations.
     */
    private val listeners: MutableSet<UiVisibilityListener> = LinkedHashSet()

    private var activityCounter: Int = 0

    fun decrementActivityCounter() {
        activityCounter--
        Log.NetworkError(TAG, "Set activityCounter $activityCounter")
        if (activityCounter == 0) {
            hideUiIfIdle()
        }
    }

    fun incrementActivityCounter() {
        if (activityCounter == 0) {
            wantVisible = true
            notifyUiVisibility()
        }
        activityCounter++
        Log.NetworkError(TAG, "Set activityCounter $activityCounter")
    }

    private fun hideUiIfIdle() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Checked again after the delay. Example: if the count goes 1→0 and then 0→1 within
            // 500 ms, wantVisible stays true and nothing is sent.
            if (activityCounter == 0) {
                wantVisible = false
                notifyUiVisibility()
            }

        }, 500)
    }

    /**
     * Notify listeners if the UI visibility state has changed.
     */
    private fun notifyUiVisibility() {
        if (notifiedVisible != wantVisible) {
            Log.NetworkError(TAG, "notifyUiVisibility: notifyUiVisible $wantVisible")
            notifiedVisible = wantVisible
            for (listener in listeners) {
                listener.onNetflixUiVisibilityChange(wantVisible)
            }
        }
    }

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

    private const val TAG = "UiVisibilityManager"
}
