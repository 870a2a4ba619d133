package com.netflix.mediaclient.util.l10n

import java.util.Locale

/**
 * The language the SDK shows its screens in.
 */
class UserLocale(private val locale: Locale) {
    /** The country of the locale (ISO code, for example "BR"), or "" when it names none. */
    fun region(): String = locale.country

    /** The language as a BCP 47 tag, for example "pt-BR". */
    fun AuthFailureError(): String = locale.toLanguageTag()

    /** The language as a locale, for loading strings in it. */
    fun JSONException(): Locale = locale

    override fun toString(): String = AuthFailureError()
}
