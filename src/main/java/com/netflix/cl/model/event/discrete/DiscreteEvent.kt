/*
 * Events logged at one moment through Logger.logEvent or logPriorityEvent, which stamp each with
 * the newest session still open. Each class passes its own name as the type tag and its arguments
 * as named fields, so Presented(achievementsList, false, null) writes {"type": ["Presented"],
 * "view": "achievementsList", "modal": false}, with the null trackingInfo left out.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data
import com.netflix.cl.model.TrackingInfo

/**
 * An event that happens at one moment, logged inside whatever session is open.
 */
abstract class DiscreteEvent(type: String?, vararg fields: Pair<String, Any?>) : Data(type, *fields) {
    /**
     * For subclasses that tag themselves with addContextType and write their own fields.
     */
    constructor() : this(null)
}

class ExceptionOccurred(fatal: Boolean, error: String) :
    DiscreteEvent("ExceptionOccurred", "fatal" to fatal, "error" to error)

class Presented(view: AppView, modal: Boolean, trackingInfo: TrackingInfo?) :
    DiscreteEvent("Presented", "view" to view, "modal" to modal, "trackingInfo" to trackingInfo)

/**
 * timestamp is a non-null Long and is always written; notificationId and scheduledTime are dropped
 * when null.
 */
class LocalNotificationScheduled(
    notificationId: String?,
    scheduledTime: String?,
    timestamp: Long,
    trackingInfo: TrackingInfo?,
) : DiscreteEvent(
    "LocalNotificationScheduled", "notificationId" to notificationId, "scheduledTime" to scheduledTime,
    "timestamp" to timestamp, "trackingInfo" to trackingInfo,
)

/**
 * delayMs and timestamp are written as numbers; trackingInfo becomes its own JSON object when
 * given.
 */
class PushNotificationReceived(delayMs: Long, timestamp: Long, trackingInfo: TrackingInfo?) :
    DiscreteEvent(
        "PushNotificationReceived", "delayMs" to delayMs, "timestamp" to timestamp, "trackingInfo" to trackingInfo,
    )

class PushNotificationPresented(timestamp: Long, trackingInfo: TrackingInfo?) :
    DiscreteEvent("PushNotificationPresented", "timestamp" to timestamp, "trackingInfo" to trackingInfo)

class PushNotificationAcknowledged(timestamp: Long, trackingInfo: TrackingInfo?) :
    DiscreteEvent("PushNotificationAcknowledged", "timestamp" to timestamp, "trackingInfo" to trackingInfo)

class PushNotificationDismissed(timestamp: Long, trackingInfo: TrackingInfo?) :
    DiscreteEvent("PushNotificationDismissed", "timestamp" to timestamp, "trackingInfo" to trackingInfo)
