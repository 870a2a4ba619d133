package com.netflix.mediaclient.util

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * String helpers.
 */
object StringUtils {
    /** Line break put between the parts of a message. */
    @JvmField
    val lineBreak: String = "\n"

    /** True when the text is null or empty. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** True when the text is neither null nor empty. */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True when both are null or both hold the same text. */
    @JvmStatic
    fun safeEquals(first: String?, second: String?): Boolean = first == second

    /** The HTML text as styled text. */
    @JvmStatic
    fun fromHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(html)
}
