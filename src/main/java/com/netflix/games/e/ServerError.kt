package com.netflix.games.e

import android.content.Context
import com.netflix.mediaclient.util.canSendEvent

/**
 * Keeps the game's push token in the SDK's preferences ("nf_push_token"), where the messaging part finds it to send
 * it again on start and on a profile change.
 */
class ServerError(
    private val context: Context,
    override val logger: com.netflix.games.c.NoConnectionError,
) : com.netflix.games.c.JSONException {
    override val tag: String = "PushTokenStore"

    fun ParseError(token: String) {
        log("keep push token")
        canSendEvent.ParseError(context, "nf_push_token", token)
    }
}
