package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * The SDK's image view: loads an image from a URL.
 */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Something drawn over the image, following the view's size, state and direction. */
    interface Layer {
        fun verifyDrawable(who: Drawable): Boolean
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun drawableStateChanged()
        fun jumpDrawablesToCurrentState()
        fun getLayoutDirection(): Int
        fun setLayoutDirection(layoutDirection: Int)
    }

    /**
     * Shows the image at [url]; [placeholder] shows while it loads, [fallback] when there is no
     * URL or the load fails.
     */
    fun showImage(url: String?, placeholder: Drawable? = null, fallback: Drawable? = placeholder) {
        Glide.with(this).load(url).placeholder(placeholder).error(fallback).fallback(fallback).into(this)
    }

    /** Stops a load still running and lets go of the image. */
    fun onViewRecycled() {
        Glide.with(this).clear(this)
    }

    companion object {
        /** Drawables follow the layout direction from API 23 on. */
        const val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = true
    }
}
