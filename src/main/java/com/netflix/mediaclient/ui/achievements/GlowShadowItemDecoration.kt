/*
 * Draws a blurred, tinted rounded rectangle behind achievement cards whose Epoxy model has
 * highlight set, in a RecyclerView driven by an EpoxyControllerAdapter. The paint colour, a 10 dp
 * outer blur and the corner radius are fixed once at construction. onDraw runs before the children
 * are drawn and walks each attached child. It finds the child's model by layout position, and for
 * highlighted AchievementCardModel_ items sets the alpha from the model's opacity. It then draws
 * around the bound holder's card view.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.NoConnectionError
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

class GlowShadowItemDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    companion object : NoConnectionError("GrowShadowItemDecoration")

    private val paint: Paint = Paint()
    private val cornerRadius: Float

    init {
        paint.color = ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
        // The blur radius uses the system display metrics, not the context's, and is truncated to
        // whole pixels. At density 2.0, 10 dp becomes 20 px. OUTER blurs only outside the shape.
        paint.maskFilter = BlurMaskFilter(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
        // At density 3, a corner dimension of 8 px plus 2 dp gives 8 + 6 = 14 px.
        cornerRadius = context.resources.getDimensionPixelSize(
            R.dimen.achievement_card_corner_radius
        ) + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2F,
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Returns without drawing when the adapter is not an EpoxyControllerAdapter.
        val adapter = parent.adapter as? EpoxyControllerAdapter ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildLayoutPosition(child)

            // Skips a child with no layout position, so later children still get their glow.
            if (position == RecyclerView.NO_POSITION) continue

            // get epoxy model with position
            val epoxyModel = adapter.getModelAtPosition(position)

            if (epoxyModel is AchievementCardModel_ && epoxyModel.highlight) {

                // An opacity of 0.5 gives 127, because 127.5 is truncated.
                paint.alpha = (epoxyModel.opacity() * 255F).toInt()

                // If the model has no bound holder, or the holder is not an
                // AchievementCardModel.Holder, nothing is drawn for that item.
                val holder = adapter.boundViewHolders.getHolderForModel(epoxyModel)?.holder
                val achievementCardHolder = holder as? AchievementCardModel.Holder
                achievementCardHolder?.card?.let {
                    // The card's bounds are relative to its child, so adding the child's left and
                    // top moves them into RecyclerView coordinates. A card at left 16 in a child
                    // at left 100 is drawn from 116.
                    canvas.drawRoundRect(
                        (it.left + child.left).toFloat(),
                        (it.top + child.top).toFloat(),
                        (it.right + child.left).toFloat(),
                        (it.bottom + child.top).toFloat(),
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
        }
    }
}
