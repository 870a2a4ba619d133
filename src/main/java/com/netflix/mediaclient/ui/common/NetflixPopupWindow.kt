package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A window the SDK shows over the game's activity; its content is made when it is shown.
 */
abstract class NetflixPopupWindow(context: Context) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /** Sets the window's content for the context it is shown in, or leaves it empty. */
    abstract fun updateContentView(context: Context)

    /** Shows the window over the activity at the gravity [location]; without content nothing shows. */
    open fun show(activity: Activity, location: Int) {
        updateContentView(activity)
        if (contentView != null && !isShowing) {
            showAtLocation(activity.window.decorView, location, 0, 0)
        }
    }

    open fun hide() {
        dismiss()
    }
}
