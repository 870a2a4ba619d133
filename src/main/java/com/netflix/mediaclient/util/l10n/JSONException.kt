package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

class JSONException {
    companion object {
        /** The player's language, as the SDK's resources use it. */
        fun ParseError(context: Context): Locale = NetworkError.AuthFailureError(context).resources.configuration.locales[0]
    }
}
