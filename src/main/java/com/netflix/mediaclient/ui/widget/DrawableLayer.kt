/*
 * Draws one optional Drawable on a host View as a NetflixImageView layer, placed by gravity inside
 * the view's area. Setters keep tint, tint mode, callback and layout direction in sync on
 * whichever drawable is current, and request a relayout when placement can change. The host
 * forwards measure, draw, state, hotspot and layout-direction events. Bounds are recomputed lazily
 * on the next draw after a measure or a drawable change, through the boundsDirty flag.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.NoConnectionError

class DrawableLayer(view: View, private val insidePadding: Boolean = true) : NetflixImageView.Layer {
    private var boundsDirty = true
    private val bounds = Rect()
    private val contentRect = Rect()
    private val view = view
    private var drawableField: Drawable? = null
    private var gravityField = 119
    private var tintListField: ColorStateList? = null
    private var tintModeField = PorterDuff.Mode.SRC_IN

    companion object : NoConnectionError("DrawableLayer")

    var drawable: Drawable?
        get() {
            return this.drawableField
        }
        set(value) {
            // Swapping clears the old drawable's callback and cancels its scheduled frames, so it
            // can no longer invalidate the view. The new drawable gets the current tint, tint mode
            // and the view as its callback.
            if (this.drawableField != value) {
                val it: Drawable? = this.drawableField
                if (it != null) {
                    it.callback = null
                    this.view.unscheduleDrawable(it)
                }
                this.drawableField = value
                this.drawableField?.setTintList(this.tintListField)
                this.drawableField?.setTintMode(this.tintModeField)
                this.drawableField?.callback = this.view
                if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                    val current: Drawable? = this.drawableField
                    if (current != null) {
                        current.setLayoutDirection(this.view.layoutDirection)
                    }
                }
                // Pushes the view's drawable state to the new drawable at once, then flags bounds
                // for recomputation because its intrinsic size may differ.
                drawableStateChanged()
                this.boundsDirty = true
                this.view.requestLayout()
            }
        }

    var tintList: ColorStateList?
        get() {
            return this.tintListField
        }
        set(tintList) {
            // Setting an equal list again does nothing; the stored value is also applied to any
            // drawable set later through the drawable setter.
            if (this.tintListField != tintList) {
                this.tintListField = tintList
                val it: Drawable? = this.drawableField
                if (it != null) {
                    it.setTintList(tintList)
                }
            }
        }

    var tintMode: PorterDuff.Mode
        get() {
            return this.tintModeField
        }
        set(tintMode) {
            if (this.tintModeField != tintMode) {
                this.tintModeField = tintMode
                val it: Drawable? = this.drawableField
                if (it != null) {
                    it.setTintMode(tintMode)
                }
            }
        }

    var gravity: Int
        get() {
            return this.gravityField
        }
        set(gravity) {
            if (this.gravityField != gravity) {
                var newGravity = gravity
                // Default to start / top when no horizontal or vertical gravity is given
                if ((8388615 and newGravity) == 0) {
                    newGravity = newGravity or 8388611
                }
                if ((newGravity and 112) == 0) {
                    newGravity = newGravity or 48
                }
                this.gravityField = newGravity
                // Bounds are not flagged dirty here; only onMeasured or a drawable change flags
                // them.
                if (this.drawableField != null) {
                    this.view.requestLayout()
                }
            }
        }

    init {
        view.layoutDirection
    }

    /**
     * Identity comparison, so only the exact current drawable counts as belonging to this layer.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return who === this.drawableField
    }

    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        this.boundsDirty = true
    }

    override fun draw(canvas: Canvas) {
        val it: Drawable? = this.drawableField
        if (it != null) {
            // Bounds are computed at most once per dirty flag. The rect is the whole view when
            // insidePadding is true, and otherwise the view minus its padding. Gravity.apply then
            // places the intrinsic size within that rect, honouring layout direction.
            if (this.boundsDirty) {
                this.boundsDirty = false
                if (this.insidePadding) {
                    this.contentRect.set(0, 0, this.view.width, this.view.height)
                } else {
                    this.contentRect.set(this.view.paddingLeft, this.view.paddingTop, this.view.width - this.view.paddingRight, this.view.height - this.view.paddingBottom)
                }
                Gravity.apply(this.gravityField, it.intrinsicWidth, it.intrinsicHeight, this.contentRect, this.bounds, this.view.layoutDirection)
                it.setBounds(this.bounds)
            }
            it.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        val it: Drawable? = this.drawableField
        if (it != null) {
            it.setHotspot(x, y)
        }
    }

    override fun drawableStateChanged() {
        val it: Drawable? = this.drawableField
        if (it != null && it.isStateful) {
            it.setState(this.view.drawableState)
        }
    }

    override fun jumpDrawablesToCurrentState() {
        val it: Drawable? = this.drawableField
        if (it != null) {
            it.jumpToCurrentState()
        }
    }

    /**
     * Reports the drawable's direction when drawable layout direction is supported and a drawable
     * is set; otherwise it reports the host view's direction.
     */
    override fun getLayoutDirection(): Int {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            val it: Drawable? = this.drawableField
            if (it != null) {
                return it.layoutDirection
            }
        }
        return this.view.layoutDirection
    }

    /**
     * With no drawable layout-direction support, or with no drawable, the call has no effect; the
     * drawable setter copies the view's direction on each swap instead.
     */
    override fun setLayoutDirection(layoutDirection: Int) {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            val it: Drawable? = this.drawableField
            if (it != null) {
                it.setLayoutDirection(layoutDirection)
            }
        }
    }
}
