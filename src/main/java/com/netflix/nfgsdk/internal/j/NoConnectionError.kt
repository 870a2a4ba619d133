/*
 * Connects the game's messaging callbacks to the messaging client and the event logger.
 * Construction registers a platform listener. Once the platform initializes, that listener
 * attaches a user-status listener and sends the stored push token, and the token is sent again
 * after every successful profile change. Deep links are logged as DeepLinkInput contexts with
 * processedByGame appended. Messaging events are mapped to ParseError constants and forwarded with
 * their raw JSON. New push tokens are passed straight to the client.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.e.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.ServerError

internal class NoConnectionError(
    netflixSdk: ServerError,
    private val messagingClient: com.netflix.games.e.NoConnectionError,
    @Suppress("unused") pushMessageLogger: com.netflix.msl.io.NetworkError,
) : NetflixMessaging {
    private val netflixPlatform: NetflixPlatform = netflixSdk.NoConnectionError()
    private val context: Context = netflixSdk.AuthFailureError().ParseError()

    /**
     * On failed initialization nothing is registered, so neither the user-status listener nor the
     * stored token send ever happens.
     */
    private val platformListener =
        object : valueOf {
            override fun onInitializationFailed(status: Status) {
                // no-op
            }

            override fun onInitialized(userAgent: UserAgent) {
                Log.AuthFailureError("nf_NetflixMessagingImpl", "NetflixPlatformListener onInitialized")

                userAgent.addUserStatusListener(this@NoConnectionError)
                sendStoredToken()
            }
        }

    /**
     * Runs after the property initializers above, because Kotlin initializes in declaration order,
     * so netflixPlatform and platformListener already exist here.
     */
    init {
        netflixPlatform.AuthFailureError(platformListener)
    }

    override fun onDeeplinkReceived(
        deepLinkURL: String,
        processedByGame: Boolean,
    ) {
        Log.AuthFailureError("nf_NetflixMessagingImpl", "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")

        // Empty URLs, as judged by StringUtils.isEmpty, add no logging context at all.
        if (!StringUtils.isEmpty(deepLinkURL)) {
            // append the processedByGame flag as a query parameter
            val deepLinkUrlSb = StringBuilder(deepLinkURL)
            if (deepLinkURL.contains("?")) {
                deepLinkUrlSb.append("&")
            } else {
                deepLinkUrlSb.append("?")
            }
            deepLinkUrlSb.append("processedByGame=")
            deepLinkUrlSb.append(processedByGame)

            Logger.addContext(DeepLinkInput(false, deepLinkUrlSb.toString(), 1.0))
        }
    }

    override fun onMessagingEvent(
        eventType: NetflixMessaging.MessagingEventType,
        jsonData: String,
    ) {
        // The when is used as an argument, so it must be exhaustive; adding a MessagingEventType
        // constant requires a new branch here to compile.
        messagingClient.NetworkError(
            when (eventType) {
                NetflixMessaging.MessagingEventType.PushNotificationReceived ->
                    ParseError.RECEIVED

                NetflixMessaging.MessagingEventType.PushNotificationPresented ->
                    ParseError.PRESENTED

                NetflixMessaging.MessagingEventType.PushNotificationAcknowledged ->
                    ParseError.ACKNOWLEDGED

                NetflixMessaging.MessagingEventType.PushNotificationDismissed ->
                    ParseError.DISMISSED

                NetflixMessaging.MessagingEventType.PushNotificationIgnored ->
                    ParseError.IGNORED

                NetflixMessaging.MessagingEventType.LocalNotificationScheduled ->
                    ParseError.SCHEDULED
            },
            jsonData,
        )
    }

    /**
     * Forwarded unchanged through the same client call that sendStoredToken uses for the stored
     * token.
     */
    override fun onPushToken(pushDeviceToken: String) {
        messagingClient.ParseError(pushDeviceToken)
    }

    companion object JSONException {
        /**
         * The added listener keeps a reference to e; login and logout are ignored, and only a
         * successful profile change resends the token.
         */
        private fun UserAgent.addUserStatusListener(e: NoConnectionError) {
            addListener(
                object : UserStatusListener {
                    override fun onLogin() {
                        // no-op
                    }

                    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                        // no-op
                    }

                    override fun onProfileChange(success: Boolean) {
                        if (success) {
                            Log.NetworkError("nf_NetflixMessagingImpl", "UserStatusListener onProfileChange")
                            e.sendStoredToken()
                        }
                    }
                },
            )
        }

        /**
         * Reads the value stored under "nf_push_token" with a null default; when that yields null,
         * nothing is sent.
         */
        private fun NoConnectionError.sendStoredToken() {
            Log.NetworkError("nf_NetflixMessagingImpl", "send stored token")

            // retrieve and send the token
            canSendEvent
                .JSONException(context, "nf_push_token", null)
                ?.let { token ->
                    messagingClient.ParseError(token)
                }
        }
    }
}
