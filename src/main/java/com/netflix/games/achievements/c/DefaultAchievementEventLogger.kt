/*
 * Implements the achievement logging contract by turning each call into exactly one analytics
 * event object and passing it to Logger.logEvent. Every event is tagged with the game play session
 * id, read from NetflixPlatformProvider at the moment of the call. Unlock, list and panel starts
 * and ends, delayed deliveries, errors, notifications, read receipts and a cache summary each map
 * to their own event type. The class holds no fields and keeps no state between calls, so nothing
 * pairs a start event with its end; that is left to the caller.
 */
package com.netflix.games.achievements.c

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry
import com.netflix.games.achievements.db.ParseError as AchievementState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

public class JSONException : ParseError {
    /**
     * Logs the start of an unlock for a single achievement, wrapping the name in a one-element
     * array.
     */
    override fun NetworkError(achievementName: String) {
        val event = AchievementEventStart(
            achievementsName = arrayOf(achievementName),
            actionType = AchievementActionType.achievementUnlock,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(event = event)
    }

    /**
     * The entry id list is copied into an array, and the action is always recorded as
     * achievementUnlock.
     */
    override fun NetworkError(
        backendId: Int,
        status: String,
        entryIds: List<String>,
        metadata: AchievementMetadata?
    ) {
        // status is sent in the b64EncodedThrottleDelayJson field, and backendId is
        // widened to Long as eventMaxTimeMs.
        val event = AchievementDelayedDelivery(
            eventMaxTimeMs = backendId.toLong(),
            b64EncodedThrottleDelayJson = status,
            achievementsName = entryIds.toTypedArray(),
            actionType = AchievementActionType.achievementUnlock,
            metadata = metadata,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(event = event)
    }

    /**
     * Builds an error event whose description and code come from the status's name and numeric
     * value.
     */
    override fun NetworkError(
        status: AchievementStatus,
        action: AchievementActionType,
        eventDurationMs: Int,
        achievementsName: String?,
        t: Throwable,
    ) {
        Logger.logEvent(
            event = AchievementError(
                actionType = action,
                eventDurationMs = eventDurationMs.toLong(),
                status = status.name,
                achievementsName = arrayOf(achievementsName).filterNotNull().toTypedArray(),
                api = ErrorType.achievementsApi,
                details = ErrorDetails(
                    description = status.name,
                    code = status.value.toString(),
                    exception = Log.getStackTraceString(
                        Exception(
                            t.message ?: status.name,
                            t
                        )
                    ),
                ),
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs the end of an unlock, carrying the caller's finished flag and duration.
     */
    override fun AuthFailureError(
        status: AchievementStatus,
        achievementName: String,
        eventDurationMs: Int,
        finished: Boolean,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            event = AchievementEventEnd(
                eventFinished = finished,
                eventDurationMs = eventDurationMs.toLong(),
                status = status.name,
                achievementsName = arrayOf(achievementName),
                actionType = AchievementActionType.achievementUnlock,
                metadata = metadata,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs the start of listing achievements, so no names are known yet and an empty array is
     * sent.
     */
    override fun ParseError() {
        Logger.logEvent(
            event = AchievementEventStart(
                achievementsName = arrayOf(),
                actionType = AchievementActionType.listAchievements,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs the end of listing; the duration is always sent as 0, whatever the call took.
     */
    override fun NoConnectionError(
        status: AchievementStatus,
        list: List<Achievement>?,
        finished: Boolean,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            event = AchievementEventEnd(
                eventFinished = finished,
                eventDurationMs = 0,
                status = status.name,
                achievementsName = list?.map {
                    it.name
                }?.toTypedArray(),
                actionType = AchievementActionType.listAchievements,
                metadata = metadata,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs the start of showing the achievements panel, again with an empty name array.
     */
    override fun NetworkError() {
        Logger.logEvent(
            event = AchievementEventStart(
                achievementsName = arrayOf(),
                actionType = AchievementActionType.showAchievementsPanel,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs a shown notification, tagged with where it came from and the names it covered.
     */
    override fun ParseError(
        notificationSource: NotificationSource,
        achievements: List<String>,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            event = AchievementShowNotification(
                source = notificationSource,
                achievementsName = achievements.toTypedArray(),
                actionType = AchievementActionType.showAchievementNotification,
                metadata = metadata,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Logs a read receipt for one achievement, with duration and status name.
     */
    override fun AuthFailureError(
        status: AchievementStatus,
        achievementName: String,
        eventDurationMs: Int,
        metadata: AchievementMetadata?
    ) {
        Logger.logEvent(
            event = AchievementReadReceipt(
                eventDurationMs = eventDurationMs.toLong(),
                status = status.name,
                achievementsName = arrayOf(achievementName),
                actionType = AchievementActionType.achievementReadReceipt,
                metadata = metadata,
                gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    /**
     * Summarizes the cache by mapping each entry to a record passed positionally.
     */
    override fun JSONException(achievementEntries: List<AchievementEntry>) {
        // Four of the record's fields are derived from the entry's state
        val records = achievementEntries.map {
            AchievementDbRecord(
                AchievementState.isUnlocked(it.state) || AchievementState.isAwaitingServerUnlock(it.state),
                it.remoteCreateTimestamp ?: 0L,
                it.profileGuid,
                it.notificationTimestamp ?: 0L,
                AchievementState.isUnlocked(it.state),
                it.unlockTimestamp ?: 0L,
                AchievementState.isNotified(it.state) || AchievementState.isAwaitingServerNotify(it.state),
                it.name,
                AchievementState.isNotified(it.state)
            )
        }.toTypedArray()
        // An empty entry list still logs an event, carrying an empty record array.
        val event = SummarizeAchievementsCache(
            achievementDbRecords = records,
            gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        )
        Logger.logEvent(event = event)
    }
}
