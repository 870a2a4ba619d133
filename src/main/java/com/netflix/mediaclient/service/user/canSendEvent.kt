/*
 * Each method posts one task to the handler, and that task calls every listener in turn, so
 * listeners run on the handler's thread and the collection is read when the task runs, not when it
 * is posted.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.android.app.Status

/**
 * Tells the user-status listeners, on the agent's handler.
 */
object canSendEvent {
    @JvmStatic
    fun JSONException(handler: Handler, listeners: Collection<UserStatusListener>) {
        handler.post { listeners.forEach { it.onLogin() } }
    }

    @JvmStatic
    fun AuthFailureError(handler: Handler, listeners: Collection<UserStatusListener>, logoutReason: UserAgent.LogoutReason) {
        handler.post { listeners.forEach { it.onLogout(logoutReason) } }
    }

    @JvmStatic
    fun JSONException(handler: Handler, listeners: Collection<UserStatusListener>, status: Status) {
        // The Boolean from Status.NoConnectionError() becomes onProfileChange's success flag.
        handler.post { listeners.forEach { it.onProfileChange(status.NoConnectionError()) } }
    }
}
