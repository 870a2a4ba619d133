/*
 * Shows an achievement notification inside the container. It builds one view for one or more
 * achievements, adds it, reports it as shown, slides it in, waits, and slides it back out.
 * animateIn suspends until the slide-in ends and returns the off-screen offset. animateOut reuses
 * that offset, so the view leaves along the same path it came in. If the calling coroutine is
 * cancelled, both animation steps cancel the view's running animation. clear removes every child
 * of the container, including notifications still on display.
 */
package com.netflix.nfgsdk.internal.b.e.e.a

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AchievementNotifier(val containerView: ViewGroup) {

    /**
     * Show a View representing the [achievements] to the user
     * Achievements should contain 1 or more achievement unlocks
     */
    suspend fun showAchievements(
        achievements: List<Achievement>,
        onClicked: (List<Achievement>) -> Unit,
        onShown: (List<Achievement>) -> Unit
    ) {
        // An empty list returns before any view is built, so neither callback runs.
        if (achievements.isEmpty()) return
        val notification = AchievementNotificationView(containerView.context).apply {
            // With one achievement, the body comes from that achievement and the single title is
            // set. With several, only the body is set, to the batched string, and no title is set.
            if (achievements.size == 1) {
                body = achievements[0].NoConnectionError()
                title =
                    containerView.resources.getString(R.string.achievement_notification_single_title)
            } else {
                body =
                    containerView.resources.getString(R.string.achievement_notification_batched_title)
            }
            setOnClickListener {
                onClicked(achievements)
            }
        }

        containerView.addView(notification)
        // onShown receives a new ArrayList copy, so changing it leaves the caller's list
        // untouched.
        onShown(ArrayList(achievements))

        val initialY = animateIn(notification)
        // The notification stays fully visible for 2400 ms between the slide-in and the slide-out.
        delay(2400)
        animateOut(notification, initialY)
    }

    fun clear() {
        containerView.removeAllViews()
    }

    private suspend fun animateIn(notification: AchievementNotificationView) = suspendCancellableCoroutine<Int> { cont ->
        cont.invokeOnCancellation { notification.animate().cancel() }
        // The offset is the container's on-screen top plus its height, negated. For example, a
        // container at screen y 100 that is 200 tall gives -300.
        if (ViewCompat.isLaidOut(notification) && !notification.isLayoutRequested) {
            // View is already laid out, offset immediately.
            val initialY = -(locationY(containerView) + containerView.height)
            notification.animateSlide(300, null, initialY) {
                cont.resume(initialY)
            }
        } else {
            // View will be laid out before draw. Wait to get updated height.
            notification.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val initialY = -(
                        locationY(containerView) +
                            containerView.height
                        )
                    notification.animateSlide(300, translationY = initialY) {
                        cont.resume(initialY)
                    }
                }
            })
        }
    }

    private suspend fun animateOut(notification: AchievementNotificationView, initialY: Int) = suspendCancellableCoroutine<Unit> { cont ->
        cont.invokeOnCancellation { notification.animate().cancel() }
        // Any slide-in still running is stopped so it does not compete with this slide for
        // translationY.
        notification.animate().cancel()

        notification.animate().apply {
            translationY(initialY.toFloat())
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            setListener(
                AnimatorEndListener(
                    notification,
                    this
                ) {
                    cont.resume(Unit)
                }
            )
        }.start()
    }

    companion object {
        private fun locationY(view: View): Int {
            val location = IntArray(2)
            // Both calls fill the same array; the on-screen position is the one returned.
            view.getLocationInWindow(location)
            view.getLocationOnScreen(location)
            return location[1]
        }
    }
}
