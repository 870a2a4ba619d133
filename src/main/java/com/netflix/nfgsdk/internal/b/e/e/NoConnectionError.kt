/*
 * Shows a batch of unlock notices in a temporary layer added to the activity's content view and
 * removes that layer when showing ends, however it ends. Each shown notice is passed to the
 * logger, and a tap opens the achievements screen for the tapped ones. ParseError() clears the
 * notices of the call that is still showing.
 */
package com.netflix.nfgsdk.internal.b.e.e

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.b.e.e.a.AchievementNotifier
import java.lang.ref.WeakReference

/**
 * Shows unlock notices in a layer over the activity's content; a tap opens the achievements screen
 * with the unlocked ones marked.
 */
class NoConnectionError(private val logger: com.netflix.nfgsdk.internal.b.e.d.NetworkError) :
    com.netflix.nfgsdk.internal.b.e.d.ParseError {

    /**
     * The notifier of the call now showing. It is null between calls, so ParseError() then does
     * nothing.
     */
    private var notifier: AchievementNotifier? = null

    override suspend fun JSONException(
        activity: WeakReference<Activity>,
        achievements: List<Achievement>,
        onShown: suspend () -> Unit
    ) {
        // Returns without calling onShown when the activity is gone or has no content view.
        val content = activity.get()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layer = FrameLayout(content.context)
        // Added as the last child, so it sits above the game's views at full width with wrapped
        // height.
        content.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val shown = AchievementNotifier(layer).also { notifier = it }
        // The finally block removes the layer even if showing or onShown throws or the coroutine
        // is cancelled.
        try {
            shown.showAchievements(
                achievements,
                onClicked = { clicked ->
                    AchievementsActivity.startAchievementsActivity(content.context, clicked.map { it.ParseError() })
                },
                onShown = { logger.NetworkError(it) }
            )
            onShown()
        } finally {
            content.removeView(layer)
            // Cleared only if still ours, so a newer overlapping call keeps its notifier.
            if (notifier === shown) notifier = null
        }
    }

    override fun ParseError() {
        notifier?.clear()
    }
}
