package com.netflix.mediaclient.ui.auth.login.phone

import java.util.Locale

/**
 * Where a country's flag image is found.
 */
object CountryFlagUtils {
    /** The flag of the country (ISO code), one image per country among the app's assets. */
    fun getCountryFlagAssetUrl(countryCode: String): String =
        "file:///android_asset/flags/${countryCode.lowercase(Locale.ROOT)}.png"
}
