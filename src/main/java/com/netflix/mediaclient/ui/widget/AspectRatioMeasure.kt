/*
 * Adjusts a view's width and height measure specs, held in a mutable Spec, so the unfixed
 * dimension follows a width-to-height ratio taken from the other dimension minus padding.
 */
package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

object AspectRatioMeasure {
    class Spec {
        var height: Int = 0
        var width: Int = 0
    }

    fun updateMeasureSpec(spec: AspectRatioMeasure.Spec, aspectRatio: Float?, layoutParams: ViewGroup.LayoutParams?, widthPadding: Int, heightPadding: Int) {
        // A null or non-positive ratio, or missing layout params, leaves both specs untouched.
        if (!(aspectRatio == null || aspectRatio <= 0.0f || layoutParams == null)) {
            if (layoutParams.height == 0 || layoutParams.height == -2) {
                // For example, width size 300, widthPadding 20, ratio 2.0 and heightPadding 10
                // give 280 / 2 + 10 = 150, which resolveSize then fits to the incoming height
                // spec.
                val h = ((((View.MeasureSpec.getSize(spec.width) - widthPadding).toFloat()) / aspectRatio) + heightPadding.toFloat()).toInt()
                spec.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(h, spec.height), 1073741824)
            } else if (layoutParams.width == 0 || layoutParams.width == -2) {
                val w = ((((View.MeasureSpec.getSize(spec.height) - heightPadding).toFloat()) * aspectRatio) + widthPadding.toFloat()).toInt()
                spec.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(w, spec.width), 1073741824)
            }
        }
    }
}
