/*
 * One achievement as stored for a profile: display texts and icons, nullable timestamps, type,
 * stat threshold, state, and separate retry counters for unlocking and for notifying.
 */
package com.netflix.games.achievements.db

data class AchievementEntry(
    val profileGuid: String,
    val name: String,
    val title: String?,
    val lockedDescription: String?,
    val unlockedDescription: String?,
    val lockedIconUrl: String?,
    val unlockedIconUrl: String?,
    val unlockTimestamp: Long?,
    val notificationTimestamp: Long?,
    val remoteCreateTimestamp: Long?,
    val achievementType: AchievementType,
    val statName: String?,
    val statThresholdValue: Long,
    val state: ParseError,
    val unlockRetryCount: Int,
    val notifyRetryCount: Int
)
