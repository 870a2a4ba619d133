package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.os.Build
import java.util.Locale
import org.json.JSONObject

/**
 * The data of a scheduled local notification, read from the JSON the game hands on (keys "notificationId" and
 * "scheduledTime"); malformed JSON throws.
 */
class JSONException(jsonData: String) {
    private val data = JSONObject(jsonData)

    /** The notification's id, or null. */
    fun NetworkError(): String? = data.optString("notificationId").ifEmpty { null }

    /** When the notification is due, or null. */
    fun JSONException(): String? = data.optString("scheduledTime").ifEmpty { null }

    companion object {
        /** The player's language, as the SDK's resources use it. */
        @Suppress("DEPRECATION")
        fun ParseError(context: Context): Locale {
            val configuration = NetworkError.AuthFailureError(context).resources.configuration
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
        }
    }
}
