/*
 * Connects a game-side messaging layer to push registration and event logging: it registers and
 * revokes a messaging token and turns messaging events into logged discrete events. Token calls
 * first suspend in awaitMslAgent until the agent repository hands back an agent. They then suspend
 * again until the registration or revocation callback reports back. Each public call returns a
 * NetworkError result, where AuthFailureError carries success and ParseError carries a failure
 * value. Token calls also turn a timeout into a ParseError.
 */
package com.netflix.games.e

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.games.e.ParseError.ACKNOWLEDGED
import com.netflix.games.e.ParseError.DISMISSED
import com.netflix.games.e.ParseError.IGNORED
import com.netflix.games.e.ParseError.PRESENTED
import com.netflix.games.e.ParseError.RECEIVED
import com.netflix.games.e.ParseError.SCHEDULED
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The private constructor lets tag and timeout be set; logger and tag override members of the
 * implemented interfaces.
 */
class Request private constructor(
    private val context: Context,
    private val agentRepository: com.netflix.mediaclient.service.JSONException,
    private val clLogger: Logger,
    override val logger: com.netflix.games.c.NoConnectionError,
    override val tag: String,
    private val timeout: Duration,
) : com.netflix.games.c.JSONException, AuthFailureError {

    /**
     * The public constructor fixes the tag to "MessagingServiceImpl" and takes its timeout from
     * com.netflix.games.JSONException.ParseError().
     */
    constructor(
        context: Context,
        agentRepository: com.netflix.mediaclient.service.JSONException,
        clLogger: Logger,
        logger: com.netflix.games.c.NoConnectionError,
    ) : this(context, agentRepository, clLogger, logger, "MessagingServiceImpl", com.netflix.games.JSONException.ParseError())

    /**
     * Revocation is bounded by timeout. withTimeoutOrNull cancels the suspended revocation and
     * yields null when the time runs out, and the elvis maps that null to a ParseError of
     * JSONException.JSONException. The inner result is a non-null type, so null can only mean a
     * timeout.
     */
    override suspend fun JSONException(messagingToken: MessagingToken) =
        withTimeoutOrNull(timeout) { revokeMessagingToken(messagingToken) }
            ?: com.netflix.games.NetworkError.ParseError(com.netflix.games.e.AuthFailureError.JSONException.JSONException)

    /**
     * Same timeout handling as the revoke call above, but a registration timeout becomes a
     * ParseError of NetworkError.ParseError.
     */
    override suspend fun NoConnectionError(messagingToken: MessagingToken) =
        withTimeoutOrNull(timeout) { registerMessagingToken(messagingToken) }
            ?: com.netflix.games.NetworkError.ParseError(com.netflix.games.e.AuthFailureError.NetworkError.ParseError)

    /**
     * The log call runs before the try, so only building and logging the event are guarded and
     * turned into a failure result.
     */
    override fun NoConnectionError(
        messagingEvent: com.netflix.games.e.ParseError,
        jsonData: String,
    ) = log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)").let {
        try {
            val timestamp = com.netflix.mediaclient.service.user.JSONException.AuthFailureError()
            val trackingInfo = com.netflix.nfgsdk.internal.j.AuthFailureError(jsonData)
            // As an expression, this when must cover every ParseError case. Every branch shares
            // the same timestamp and trackingInfo, both derived from jsonData.
            val discreteEvent = when (messagingEvent) {
                // Only RECEIVED passes the extra leading 0L argument.
                RECEIVED -> PushNotificationReceived(0L, timestamp, trackingInfo)
                PRESENTED -> PushNotificationPresented(timestamp, trackingInfo)
                ACKNOWLEDGED -> PushNotificationAcknowledged(timestamp, trackingInfo)
                DISMISSED -> PushNotificationDismissed(timestamp, trackingInfo)
                // Ignored notifications are reported as dismissed.
                IGNORED -> PushNotificationDismissed(timestamp, trackingInfo)
                // Only SCHEDULED reparses jsonData itself, reading two further values from it
                // before the timestamp and tracking info.
                SCHEDULED -> com.netflix.mediaclient.util.l10n.JSONException(jsonData).run {
                    LocalNotificationScheduled(this.NetworkError(), this.JSONException(), timestamp, trackingInfo)
                }
            }
            clLogger.logEvent(discreteEvent)
            com.netflix.games.NetworkError.AuthFailureError(Unit)
        } catch (e: Throwable) {
            com.netflix.games.NetworkError.ParseError(com.netflix.games.e.AuthFailureError.NoConnectionError.AuthFailureError(e))
        }
    }

    private suspend fun registerMessagingToken(
        messagingToken: MessagingToken,
    ): com.netflix.games.NetworkError<Unit, com.netflix.games.e.AuthFailureError.NetworkError> =
        log("registerMessagingToken(messagingToken=$messagingToken)")
            .let {
                try {
                    // This return is a non-local return from registerMessagingToken through the
                    // inline let. An agent failure therefore ends the call with
                    // NetworkError.JSONException(e) before any registration starts.
                    awaitMslAgent()
                } catch (e: Throwable) {
                    return com.netflix.games.NetworkError.ParseError(com.netflix.games.e.AuthFailureError.NetworkError.JSONException(e))
                }
            }
            .let { mslAgent ->
                suspendCancellableCoroutine<com.netflix.games.NetworkError<Unit, com.netflix.games.e.AuthFailureError.NetworkError>> { continuation ->
                    com.netflix.mediaclient.service.msg.NoConnectionError(
                        messagingToken.value,
                        context,
                        mslAgent,
                        object : com.netflix.mediaclient.service.msg.NoConnectionError.ParseError {
                            // The success callback resumes the suspended registration with
                            // AuthFailureError(Unit).
                            override fun NetworkError() = log("onRegisterPushDeviceTokenSuccessful")
                                .also { continuation.resume(com.netflix.games.NetworkError.AuthFailureError(Unit)) }

                            // On failure, the error value is built from two values read off the
                            // returned Status and then resumed as a ParseError.
                            override fun JSONException(res: Status) = log("onRegisterPushDeviceTokenFailure $res")
                                .let { com.netflix.games.e.AuthFailureError.NetworkError.AuthFailureError(res.ParseError().AuthFailureError(), res.NetworkError()) }
                                .let { continuation.resume(com.netflix.games.NetworkError.ParseError(it)) }
                        },
                    ).NoConnectionError()
                }
            }

    /**
     * Mirrors registerMessagingToken, but without the Context argument. It starts the request
     * through NetworkError() instead of NoConnectionError().
     */
    private suspend fun revokeMessagingToken(
        messagingToken: MessagingToken,
    ): com.netflix.games.NetworkError<Unit, com.netflix.games.e.AuthFailureError.JSONException> =
        log("revokeMessagingToken(messagingToken=$messagingToken)")
            .let {
                try {
                    awaitMslAgent()
                } catch (e: Throwable) {
                    // Non-local return again, so an agent failure becomes
                    // JSONException.NetworkError(e).
                    return com.netflix.games.NetworkError.ParseError(com.netflix.games.e.AuthFailureError.JSONException.NetworkError(e))
                }
            }
            .let { mslAgent ->
                suspendCancellableCoroutine<com.netflix.games.NetworkError<Unit, com.netflix.games.e.AuthFailureError.JSONException>> { continuation ->
                    com.netflix.mediaclient.service.msg.AuthFailureError(
                        messagingToken.value,
                        mslAgent,
                        object : com.netflix.mediaclient.service.msg.AuthFailureError.JSONException {
                            override fun NetworkError() = log("onRevokePushConsentSuccessful")
                                .also { continuation.resume(com.netflix.games.NetworkError.AuthFailureError(Unit)) }

                            override fun AuthFailureError(res: Status) = log("onRevokePushConsentFailure $res")
                                .let { com.netflix.games.e.AuthFailureError.JSONException.AuthFailureError(res.ParseError().AuthFailureError(), res.NetworkError()) }
                                .let { continuation.resume(com.netflix.games.NetworkError.ParseError(it)) }
                        },
                    ).NetworkError()
                }
            }

    /**
     * Suspends until the repository reports the msl NoConnectionError agent. It then resumes with
     * the value from that agent's JSONException(), or throws if the agent fails to start.
     */
    private suspend fun awaitMslAgent() = suspendCancellableCoroutine<com.netflix.nfgsdk.internal.graphql.a.ParseError> { continuation ->
        val listener = object : AgentReadyListener<com.netflix.mediaclient.service.msl.NoConnectionError> {
            override fun onReady(agent: com.netflix.mediaclient.service.msl.NoConnectionError) {
                continuation.resume(agent.JSONException())
            }

            override fun onFailed() {
                continuation.resumeWithException(RuntimeException("MslAgent failed to initialize."))
            }
        }
        agentRepository.registerListener(com.netflix.mediaclient.service.msl.NoConnectionError::class.java, listener)
    }

    /**
     * The token is a String wrapped in an inline value class, so it can be passed around apart
     * from plain strings.
     */
    @JvmInline
    value class MessagingToken(val value: String) {
        companion object {
            @JvmStatic
            fun parse(value: String): com.netflix.games.NetworkError<MessagingToken, Problem> =
                when {
                    value.isBlank() -> com.netflix.games.NetworkError.ParseError(Problem.Blank)
                    else -> com.netflix.games.NetworkError.AuthFailureError(MessagingToken(value))
                }
        }

        /**
         * Blank is the only Problem case. Its toString gives a readable name when the failure is
         * logged or printed.
         */
        sealed interface Problem {
            object Blank : Problem {
                override fun toString() = "Blank"
            }
        }
    }
}
