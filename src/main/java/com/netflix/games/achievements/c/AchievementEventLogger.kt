/*
 * Declares the achievement event logging contract as one method per event kind, with same-named
 * methods told apart only by their parameter lists. NetworkError has three overloads, ParseError
 * two and AuthFailureError two, so a caller must pick the right overload by its arguments.
 */
package com.netflix.games.achievements.c

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.achievements.Achievement
import com.netflix.games.achievements.AchievementStatus
import com.netflix.games.achievements.db.AchievementEntry

/**
 * Log Achievement SDK events
 */
public interface ParseError {

    public fun NetworkError(
        achievementName: String,
    )

    public fun NetworkError(
        status: AchievementStatus,
        action: AchievementActionType,
        eventDurationMs: Int,
        achievementsName: String?,
        t: Throwable
    )

    public fun NetworkError(
        backendId: Int,
        status: String,
        entryIds: List<String>,
        metadata: AchievementMetadata?
    )

    /**
     * metadata defaults to null here, and the finished flag is what separates this overload from
     * the four-argument AuthFailureError below.
     */
    public fun AuthFailureError(
        status: AchievementStatus,
        achievementName: String,
        eventDurationMs: Int,
        finished: Boolean,
        metadata: AchievementMetadata? = null
    )

    public fun ParseError()

    /**
     * list may be null, and metadata defaults to null.
     */
    public fun NoConnectionError(
        status: AchievementStatus,
        list: List<Achievement>?,
        finished: Boolean,
        metadata: AchievementMetadata? = null
    )

    public fun NetworkError()

    public fun ParseError(
        notificationSource: NotificationSource,
        achievements: List<String>,
        metadata: AchievementMetadata?
    )

    public fun AuthFailureError(
        status: AchievementStatus,
        achievementName: String,
        eventDurationMs: Int,
        metadata: AchievementMetadata?
    )

    public fun JSONException(
        achievementEntries: List<AchievementEntry>
    )

}
