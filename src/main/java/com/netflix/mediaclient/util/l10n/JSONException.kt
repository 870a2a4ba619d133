package com.netflix.mediaclient.util.l10n

import android.content.Context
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
        fun ParseError(context: Context): Locale = NetworkError.AuthFailureError(context).resources.configuration.locales[0]
    }
}
