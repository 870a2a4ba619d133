/*
 * A vertical layout that starts collapsed, showing only a button whose text joins the "not bot"
 * and "learn more" strings. Tapping the button hides it, reveals the disclosure text with tappable
 * links, and calls the expand listener, if one is set. The button's click handler is then cleared,
 * so expansion happens once until setupClickableLearnMore is called again and restores the
 * collapsed state.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.b.setTextWithLinks
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.Logger

class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The binding is inflated into this layout, which is its parent, so both child views belong to
     * this view's hierarchy.
     */
    private val binding = Logger.inflate(LayoutInflater.from(context), this)
    private val notBotButton = binding.recaptchaNotbot
    private val infoText = binding.recaptchaInfo
    /**
     * This stays null until setOnExpandListener is called, so expanding with no listener set only
     * toggles visibility.
     */
    private var onExpandListener: (() -> Unit)? = null

    fun setOnExpandListener(listener: () -> Unit) {
        onExpandListener = listener
    }
    init {
        orientation = VERTICAL



        // In a layout preview, string loading and click setup are skipped, and the children keep
        // the state given in their layout XML.
        if (!isInEditMode) {
            setupClickableLearnMore()    // show button
            // The disclosure resource holds HTML, so it is parsed into styled text before being
            // handed to setTextWithLinks.
            StringUtils.fromHtml(context.getString(R.string.tou_recaptcha_disclosure_v2)).also {
                infoText.setTextWithLinks(it as Spannable)
            }
            // Without LinkMovementMethod, links in the text would render but would not respond to
            // taps.
            infoText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun onNotBotClicked(view: View) {
        infoText.visibility = VISIBLE  // show info
        notBotButton.visibility = GONE // hide button
        onExpandListener?.invoke()
        // Clearing the listener stops repeated taps from calling the expand listener again.
        notBotButton.setOnClickListener(null)
    }

    fun setupClickableLearnMore() {
        val notBot = context.getString(R.string.tou_recaptcha_notbot_v2)
        val learnMore = context.getString(R.string.tou_recaptcha_learnmore)
        // The two strings are joined with a space and parsed as HTML, so markup in either one
        // carries into the button text.
        StringUtils.fromHtml("$notBot $learnMore").also {
            notBotButton.text = it
        }
        infoText.visibility = GONE // hide info text
        notBotButton.visibility = VISIBLE // show button
        notBotButton.setOnClickListener { onNotBotClicked(it) }
    }
}
