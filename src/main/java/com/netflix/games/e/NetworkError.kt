/*
 * Keeps a parsed push token, then registers or revokes consent with the messaging service
 * according to whether notifications are allowed, and forwards messaging events to that service.
 * Failures of the parse, the consent call and an event send are logged under the tag.
 */
package com.netflix.games.e

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The messaging client: keeps the push token, registers the player's consent to messages while the app may show
 * notifications and revokes it while it may not, and logs the messaging events.
 */
class NetworkError(
    private val tokenStore: ServerError,
    private val messagingService: AuthFailureError,
    private val notificationManager: values,
    override val logger: com.netflix.games.c.NoConnectionError,
) : NoConnectionError, com.netflix.games.c.JSONException {
    override val tag: String = "MessagingClient"
    /**
     * SupervisorJob lets one failed consent call end without cancelling the scope, so later tokens
     * can still launch theirs; Dispatchers.IO keeps the network call off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun ParseError(token: String) {
        val parsed = Request.MessagingToken.parse(token)
        // A refused token ends the call after logging, so nothing is stored and no consent is sent
        // for it.
        if (parsed !is com.netflix.games.NetworkError.AuthFailureError) {
            return log("push token refused: $parsed")
        }
        val messagingToken = parsed.NetworkError()
        tokenStore.ParseError(messagingToken.value)
        val enabled = notificationManager.NetworkError(notificationManager.ParseError()) { "notification check failed: $it" }
        // A failed check counts as no consent, so the token's consent is revoked rather than
        // registered.
        val consent = enabled is com.netflix.games.NetworkError.AuthFailureError && enabled.NetworkError()
        scope.launch {
            val result = if (consent) {
                messagingService.NoConnectionError(messagingToken)
            } else {
                messagingService.JSONException(messagingToken)
            }
            com.netflix.games.c.JSONException.JSONException_2.AuthFailureError(this@NetworkError, result) {
                "push consent ${if (consent) "registration" else "revocation"} failed: $it"
            }
        }
    }

    override fun NetworkError(event: ParseError, jsonData: String) {
        // Sent on the caller's thread, not launched on the scope; a failure is only logged.
        val result = messagingService.NoConnectionError(event, jsonData)
        if (result is com.netflix.games.NetworkError.ParseError<*>) {
            log("messaging event $event not logged: ${result.JSONException()}")
        }
    }
}
