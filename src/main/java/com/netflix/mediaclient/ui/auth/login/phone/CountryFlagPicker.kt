/*
 * A horizontal layout that holds a flag image and presents itself to accessibility services as a
 * button with a country-code description. updateFlag loads the flag for a given country code
 * through Glide, using an asset URL built by CountryFlagUtils.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.eventAdded

class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val binding = eventAdded.inflate(
        LayoutInflater.from(context),
        this // root
    )

    private val flagImage = binding.flagImage

    init {
        // lay out inner views horizontally
        orientation = HORIZONTAL
        // set flag picker to wrap content always
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        contentDescription = context.getString(R.string.accessibility_country_code)
    }

    /**
     * Accessibility services announce this view as a button rather than a plain layout.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    /**
     * Each call starts a new Glide load into the same image view, using a URL built from the given
     * code.
     */
    fun updateFlag( countryCode: String) {
        flagImage.let {
            Glide.with(context)
                .load(CountryFlagUtils.getCountryFlagAssetUrl(countryCode))
                .into(it)
        }
    }
}
