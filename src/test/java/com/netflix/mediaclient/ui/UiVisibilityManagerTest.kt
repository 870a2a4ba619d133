/*
 * Checks that UiVisibilityManager reports visible as soon as an SDK screen counts up, and reports
 * hidden only once the count has stayed at zero through a later turn of the main looper. A count
 * that goes down and straight back up, as when one screen replaces another, must produce no hidden
 * report.
 */
package com.netflix.mediaclient.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiVisibilityManagerTest {
    @Test
    fun visibilityIsRaisedAtOnceAndLoweredOnlyWhenNoScreenReplacesTheLast() {
        val heard = mutableListOf<Boolean>()
        val listener = object : UiVisibilityManager.UiVisibilityListener {
            override fun onNetflixUiVisibilityChange(visible: Boolean) { heard += visible }
        }
        // The listener is registered on UiVisibilityManager itself, so the finally block removes
        // it even when an assertion fails.
        UiVisibilityManager.registerUiVisibilityChangeListener(listener)
        try {
            // Going from 0 to 1 reports true at once.
            UiVisibilityManager.incrementActivityCounter()
            UiVisibilityManager.decrementActivityCounter()
            // The count drops to 0 and rises to 1 before the looper runs, so no false is reported
            // even after a second.
            UiVisibilityManager.incrementActivityCounter() // another SDK screen replaces the first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(true), heard)
            UiVisibilityManager.decrementActivityCounter()
            // Once the count stays at zero through the looper's turn, false is reported a single
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(true, false), heard)
        } finally {
            UiVisibilityManager.removeUiVisibilityChangeListener(listener)
        }
    }
}
