package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The app's language for the SDK: one chosen for the signed-in user, or the device's.
 */
class eventAdded(private val context: Context) {
    /** The current app language. */
    fun NetworkError(): UserLocale = UserLocale(
        canSendEvent.JSONException(context, KEY, null)?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    )

    /** Forgets the language chosen for the user (sign-out); the device's applies again. */
    fun AuthFailureError() {
        canSendEvent.ParseError(context, KEY, null)
    }

    private companion object {
        const val KEY = "nf_app_language"
    }
}
