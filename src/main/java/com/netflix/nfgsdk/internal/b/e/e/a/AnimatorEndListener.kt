package com.netflix.nfgsdk.internal.b.e.e.a

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Runs [onEnd] when the view's animation ends or is cancelled, and stops listening.
 */
class AnimatorEndListener(
    private val view: View,
    private val animator: ViewPropertyAnimator,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        view.clearAnimation()
        onEnd()
    }
}
