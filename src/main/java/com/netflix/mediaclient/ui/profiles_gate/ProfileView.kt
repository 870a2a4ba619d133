/*
 * Wraps an inflated profile layout in a ConstraintLayout so it can be used as one list item
 * showing an avatar, name, handle and PIN lock icon. The init block inflates the binding, copies
 * its child views into public properties for callers to fill in, and attaches the binding root as
 * a child. Accessibility services are told the item is a button.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.databinding.EventSender

/**
 * Profile item representing an avatar, profile name and profile handle.
 */
class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned once in init from the binding and never reassigned here; callers set images, text
     * and visibility on these views directly.
     */
    var avatar: NetflixImageView
    var profileName: NetflixTextView
    var profileHandle: NetflixTextView
    var profileHandleContainer: LinearLayout
    var profileHandleIcon: NetflixImageView
    var pinLock: NetflixImageView

    init {
        // The binding is inflated without a parent, so its root is attached explicitly at the end
        // of this block.
        EventSender.inflate(LayoutInflater.from(context)).apply {
            this@ProfileView.avatar = avatar
            this@ProfileView.profileName = profileName
            this@ProfileView.profileHandle = profileHandle
            this@ProfileView.profileHandleContainer = profileHandleContainer
            // The binding names this view iconHandle and the PIN icon avatarPinLock, so the
            // property names differ from the binding's.
            this@ProfileView.profileHandleIcon = iconHandle
            this@ProfileView.pinLock = avatarPinLock
            this@ProfileView.addView(this@apply.root)
        }
    }

    /**
     * Reporting Button's class name makes TalkBack and similar services announce the whole item as
     * a button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
