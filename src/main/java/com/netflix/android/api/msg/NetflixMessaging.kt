package com.netflix.android.api.msg

/**
 * The game's access to messaging: it hands on the push token, the push and local-notification events it sees and
 * the deep links it receives.
 */
interface NetflixMessaging {
    /** A new push token: the player's consent to messages is registered (or revoked while notifications are off). */
    fun onPushToken(pushDeviceToken: String)

    /** A push or local-notification event, with the message's data as JSON. */
    fun onMessagingEvent(eventType: MessagingEventType, jsonData: String)

    /** A deep link the game was opened with, and whether the game handled it itself. */
    fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean)

    enum class MessagingEventType {
        PushNotificationReceived,
        PushNotificationPresented,
        PushNotificationAcknowledged,
        PushNotificationDismissed,
        PushNotificationIgnored,
        LocalNotificationScheduled,
    }
}
