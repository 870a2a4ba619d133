package com.netflix.nfgsdk.internal.b.e.e.a

import android.animation.TimeInterpolator
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementNotificationsBinding

/**
 * The unlock notice: a trophy, a title and the achievement's description.
 */
class AchievementNotificationView(context: Context) : LinearLayout(context) {
    private val binding = AchievementNotificationsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.achievement_card_unlocked_background)
    }

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    var body: CharSequence?
        get() = binding.body.text
        set(value) {
            binding.body.text = value
        }

    /** Moves the notice to [translationY], then slides it into place; [onEnd] runs when it is there. */
    fun animateSlide(duration: Long, interpolator: TimeInterpolator? = null, translationY: Int, onEnd: () -> Unit) {
        this.translationY = translationY.toFloat()
        val animator = animate().translationY(0f).setDuration(duration)
        interpolator?.let { animator.interpolator = it }
        animator.setListener(AnimatorEndListener(this, animator, onEnd)).start()
    }
}
