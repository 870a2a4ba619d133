/*
 * Builds a button background as a RippleDrawable from one NetflixButtonAttributes: rippleColor
 * colors the ripple, a filled GradientDrawable with optional stroke is the content, and a rounded
 * ShapeDrawable with the same cornerRadius is the mask. When borderlessRipple is set, both content
 * and mask are null.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.netflix.mediaclient.NoConnectionError

class NetflixButtonDrawable(
  attributes: NetflixButtonAttributes
) : RippleDrawable(
  /* color */        makeRippleColor(attributes),
  /* content */      makeGradient(attributes),
  /* mask */         makeCornerShape(attributes)
) {
  /**
   * The builders sit in the companion because the superclass constructor arguments call them
   * before any instance exists.
   */
  companion object: NoConnectionError("NetflixButtonDrawable") {
    private fun makeCornerShape(
      buttonAttributes: NetflixButtonAttributes
    ): Drawable? {
      if (buttonAttributes.borderlessRipple) {
        return null
      }

      val drawable = ShapeDrawable()
      val r = buttonAttributes.cornerRadius
      // RoundRectShape takes eight values, an x and y radius per corner, so a cornerRadius of 8
      // gives every corner an 8 by 8 arc.
      val outR = FloatArray(8) { r }

      // Setup mask
      drawable.shape = RoundRectShape(
        /* outerRadii = */    outR,
        /* inset = */         null,
        /* innerRadii = */    null
      )

      return drawable
    }

    private fun makeGradient(
      buttonAttributes: NetflixButtonAttributes
    ): Drawable? {
      if (buttonAttributes.borderlessRipple) {
        return null
      }

      val drawable = GradientDrawable()

      // A width of zero or less draws no border.
      if (buttonAttributes.strokeWidth > 0) {
        drawable.setStroke(buttonAttributes.strokeWidth, buttonAttributes.strokeColor)
      }

      drawable.setColor(buttonAttributes.buttonColor)
      drawable.cornerRadius = buttonAttributes.cornerRadius

      return drawable
    }

    private fun makeRippleColor(
      buttonAttributes: NetflixButtonAttributes
    ): ColorStateList = ColorStateList.valueOf(buttonAttributes.rippleColor)
  }
}
