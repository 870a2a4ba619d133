/*
 * Reports whether the app may post notifications by asking NotificationManagerCompat, and exposes
 * its logger and tag to the logging helpers it implements. The public constructor fixes the tag to
 * NotificationManagerImpl. ParseError first logs the call name through the JSONException_2 helper,
 * then returns success with the boolean, or turns any Throwable into a failure value instead of
 * letting it propagate.
 */
package com.netflix.games.e

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class EventSender private constructor(
    context: Context,
    override val logger: com.netflix.games.c.NoConnectionError,
    override val tag: String
) : com.netflix.games.c.JSONException, values {
    constructor(
        context: Context,
        logger: com.netflix.games.c.NoConnectionError
    ) : this(context, logger, TAG)

    /**
     * Created once at construction from the given context and reused for every check.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    override fun AuthFailureError(): com.netflix.games.c.NoConnectionError {
        return logger
    }

    /**
     * Hands this component, the result and the failure-to-text function to the shared
     * JSONException_2 helper.
     */
    override fun <A, X> NetworkError(
        result: com.netflix.games.NetworkError<out A, out X>,
        message: (X) -> String
    ): com.netflix.games.NetworkError<A, X> =
        com.netflix.games.c.JSONException.JSONException_2.AuthFailureError(this, result, message)

    override fun NoConnectionError(): String {
        return tag
    }

    override fun ParseError(): com.netflix.games.NetworkError<Boolean, values.JSONException> {
        // The call name is recorded before the query; the helper's return value is ignored.
        com.netflix.games.c.JSONException.JSONException_2.NetworkError(this, "areNotificationsEnabled()")
        return try {
            com.netflix.games.NetworkError.AuthFailureError(notificationManager.areNotificationsEnabled())
        } catch (throwable: Throwable) {
            com.netflix.games.NetworkError.ParseError(values.JSONException.JSONException_2(throwable))
        }
    }

    companion object {
        private const val TAG = "NotificationManagerImpl"
    }
}
