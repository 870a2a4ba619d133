package com.netflix.mediaclient.util.a

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.mediaclient.util.l10n.JSONException

/**
 * Fills the named arguments of a string resource in ICU message format, in the player's language.
 */
class NoConnectionError {
    companion object AuthFailureError {
        fun NetworkError(resId: Int, context: Context, vararg args: Pair<String, Any?>): String =
            MessageFormat(context.getString(resId), JSONException.ParseError(context)).format(args.toMap())
    }
}
