/*
 * Renders one achievement card as an Epoxy model. The caller sets the public properties, and bind
 * copies them onto the views that Holder finds by id in the achievement_card layout. On the first
 * bind, text-size bounds are read from resources into Assets and kept for later binds. Each bind
 * turns auto-sizing off on the title and description, then turns it back on, before setting the
 * new text, so a recycled view does not keep the old text's size. unbind passes the recycle event
 * to the image view.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
  class Holder : KotlinEpoxyHolder() {
    val card: MaterialCardView by bindRequiredView(R.id.achievement_card, recursive = true)
    val backgroundView: ShapeableImageView by bindRequiredView(R.id.background, recursive = true)
    val group: View by bindRequiredView(R.id.group, recursive = true)
    val imageView: NetflixImageView by bindRequiredView(R.id.image, recursive = true)
    val titleView: NetflixTextView by bindRequiredView(R.id.body, recursive = true)
    val descriptionView: NetflixTextView by bindRequiredView(R.id.description, recursive = true)
    val statusTextView: NetflixTextView by bindRequiredView(R.id.statusText, recursive = true)
  }

  /** Text sizes and stroke colors for the card, read once from the resources. */
  private class Assets(context: Context) {
    val titleAutoSizeMinTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)
    val titleAutoSizeMaxTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)
    val descAutoSizeMinTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)
    val descAutoSizeMaxTextSize =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)
    val strokeColorHighlightRes = R.color.achievement_card_glow_stroke
    val strokeColorNormalRes = R.color.achievement_card_stroke
  }

  private fun TextView.requestLayoutCompat() { requestLayout() }

  override fun getDefaultLayout(): Int = R.layout.achievement_card

  var background: Drawable? = null

  var achievementImageUrl: String? = null
  var fallbackImage: Drawable? = null
  var title: String? = null
  var description: String? = null
  /**
   * The first element is the visible status text and the second is its accessibility content
   * description; null hides the status view.
   */
  var statusText: Pair<String, String>? = null
  var sublistType: SublistTitlesController.SublistType? = null

  /** index of card in sublist */
  var posInSublist: Int = 0

  /** Whether the card is drawn with the highlight stroke color. */
  var highlight: Boolean = false

  /**
   * Applied to the whole item view's alpha on every bind, so 1.0 is fully opaque and 0.0 is
   * invisible.
   */
  var opacity: Float = 1.0f

  /** Lazy init assets. */
  private lateinit var assets: Assets

  override fun bind(holder: Holder) {
    super.bind(holder)
    // Assets is built once per model instance from the first holder's context, and later binds
    // reuse it even with a different holder.
    if (!::assets.isInitialized) {
      assets = Assets(holder.itemView.context)
    }
    // The same fallback drawable is passed for both fallback arguments of showImage.
    holder.imageView.showImage(achievementImageUrl, fallbackImage, fallbackImage)

    // reset auto-sizing so the text is measured again for the new content
    val titleView = holder.titleView
    with(assets) {
      TextViewCompat.setAutoSizeTextTypeWithDefaults(titleView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
      titleView.text = ""
      // Uniform auto-sizing with a step of 1 lets the size land on any whole pixel between the min
      // and max dimensions.
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, titleAutoSizeMinTextSize, titleAutoSizeMaxTextSize, 1, TypedValue.COMPLEX_UNIT_PX)
      // The posted request runs after bind returns, so the view is measured again once the title
      // text set further down is in place.
      titleView.post { titleView.requestLayoutCompat() }
    }

    val descriptionView = holder.descriptionView
    with(assets) {
      TextViewCompat.setAutoSizeTextTypeWithDefaults(descriptionView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
      descriptionView.text = ""
      // The description gets the same sequence, with its own min and max sizes.
      TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(descriptionView, descAutoSizeMinTextSize, descAutoSizeMaxTextSize, 1, TypedValue.COMPLEX_UNIT_PX)
      descriptionView.post { descriptionView.requestLayoutCompat() }
    }

    with(holder) {
      titleView.text = title
      descriptionView.text = description
      // When statusText is null the view is hidden, and its text and content description are both
      // set to null.
      statusTextView.isVisible = statusText != null
      statusTextView.text = statusText?.first
      statusTextView.contentDescription = statusText?.second
      backgroundView.background = background
      // The highlight stroke is used only when highlight is true; otherwise the normal stroke
      // color is used.
      backgroundView.setStrokeColorResource(
              if (highlight) assets.strokeColorHighlightRes
              else assets.strokeColorNormalRes
      )

      itemView.alpha = opacity
    }
  }

  override fun unbind(holder: Holder) {
    // The image view is told it is being recycled before the base unbind runs.
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }
}
