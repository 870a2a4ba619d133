/*
 * Profile header that slides down from above the screen, loads the current profile's avatar and
 * can show a timed welcome line. Setting userAgent fills the view and records the profile guid.
 * Each time the window becomes visible the view either removes itself for a logged-out user or
 * refreshes and re-expands when the profile has changed. expand and collapse cancel any running
 * animation before starting their own, so quick calls do not stack.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.`Request$ResourceLocationType` as ResourceLocationType
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.l10n.NetworkError
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.NoConnectionError

class GamesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "GamesMenuView"
        const val INTERPOLATOR_ANIMATION_TENSION = 2f
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
    }

    /**
     * Guid of the profile last shown; a change is detected against it in
     * onWindowVisibilityChanged.
     */
    private var profileGuid: String? = null

    var avatar: ImageView
    private val gamesMenuLayout: View
    private val messageHeader: TextView
    private val hiddenTranslationY: Float

    init {
        val binding = NoConnectionError.JSONException(LayoutInflater.from(context))
        id = R.id.netflix_menu_view

        avatar = binding.AuthFailureError.apply {
            clipToOutline = true
        }
        gamesMenuLayout = binding.NetworkError
        messageHeader = binding.NoConnectionError
        // 5 dp turned into whole pixels with the system density, so the menu draws above sibling
        // views.
        translationZ = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt().toFloat()
        visibility = View.GONE
        val menuOverlayHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()
        // Start offset for expand: at density 2.0, 100 dp is 200 px, giving -200f.
        hiddenTranslationY = (-menuOverlayHeightPx).toFloat()
        addView(binding.AuthFailureError())
    }

    var userAgent: UserAgent? = null
        set(value) {
            // The guid is recorded only for a logged-in user, but the view refreshes whenever a
            // current profile exists.
            field = value
            value?.run {
                if (isUserLoggedIn) {
                    profileGuid = value.currentProfileGuid
                }
                value.currentProfile?.also { updateView(it) }
            }
        }

    private fun updateView(profile: UserProfile) {
        try {
            // When this check on the context is true, the method returns before Glide is given
            // that context.
            if (ResourceLocationType.JSONException(context)) {
                Log.NetworkError(TAG, "updateView: activity finishing or destroyed")
                return
            }

            context?.run {
                Glide.with(this)
                    .load(profile.avatarUrl)
                    .into(avatar)
                val name = profile.run {
                    // A null or blank fullHandle falls back to profileName.
                    if (fullHandle.isNullOrBlank()) profileName else fullHandle
                }
                val resource = NetworkError.AuthFailureError(this).resources
                messageHeader.text = Html.fromHtml(resource.getString(R.string.welcome_header, name), Html.FROM_HTML_MODE_LEGACY)
                // Screen readers read the same welcome text on the layout.
                gamesMenuLayout.contentDescription = messageHeader.text
            }

        } catch (e: Exception) {
            // Any failure is logged and leaves the earlier content in place.
            Log.JSONException(TAG, "updateView: $e")
        }
    }

    fun collapse(onAnimationEnd: (() -> Unit)) {
        animate().cancel()
        // Slides up by its own height; the duration works out to 3000 / 10 = 300 ms, and the view
        // is set GONE before the callback runs.
        animate().translationY(-1 * this.height.toFloat())
            .setInterpolator(AnticipateInterpolator(INTERPOLATOR_ANIMATION_TENSION)).setDuration(ANIMATE_COLLAPSE_TIME_MS / 10).withEndAction {
                visibility = View.GONE
                onAnimationEnd.invoke()
            }.start()
    }

    @JvmOverloads
    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // Inside run, this is the translationY held before the reset below, and the animation
        // returns the view to that value.
        translationY.run {
            this@GamesMenuView.translationY = hiddenTranslationY
            visibility = View.VISIBLE
            avatar.visibility = View.VISIBLE
            if (showWelcomeMessage) {
                messageHeader.visibility = View.VISIBLE
                // The welcome line hides itself after 3000 ms, whether or not the slide is still
                // running.
                postDelayed({
                    messageHeader.visibility = View.GONE
                }, ANIMATE_COLLAPSE_TIME_MS)
            } else {
                messageHeader.visibility = View.GONE
            }
            animate().cancel()
            // A zero duration snaps into place without animating.
            animate().translationY(this).setInterpolator(OvershootInterpolator(INTERPOLATOR_ANIMATION_TENSION))
                .setDuration(if (animate) 300L else 0L).start()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.ParseError(TAG, "onWindowVisibilityChanged: $visibility ${visibility == View.VISIBLE}")
        if (visibility == View.VISIBLE) {
            userAgent?.apply {
                // Once the user logs out, the view detaches itself from its parent and skips the
                // refresh.
                if (!isUserLoggedIn) {
                    (parent as? ViewGroup)?.removeView(this@GamesMenuView)
                    return
                }
                // Only a changed guid triggers the refresh, and it also re-expands with the
                // welcome message.
                if (currentProfileGuid != profileGuid) currentProfile?.also {
                    profileGuid = currentProfileGuid
                    updateView(it)
                    expand(showWelcomeMessage = true)
                }
            }
        }
    }
}
