/*
 * Enums and records used inside game events. Enums are written by constant name, so renaming a
 * constant changes the logged value. The three record classes pass a null type and become plain
 * objects nested in the summary and achievement events.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data

/**
 * Used by both ErrorOccurred and AchievementError; AchievementError writes it under api.
 */
enum class ErrorType { achievementsApi, cloudSave, drm, identity, netflixAccessButtonApi, network, notification, profile }

/**
 * A separate type from the game.mobile AuthType with the same constants; a value of one can't be
 * passed where the other is expected.
 */
enum class AuthType { password, sso }

enum class CloudSaveReadType { getIds, readId }

enum class CloudSaveWriteType { deleteSlot, resolveSlotLocal, resolveSlotRemote, saveSlot }

enum class CloudSaveRequestStatus { received, sent }

enum class SlotStatus { local, remote, conflict }

enum class AchievementActionType {
    achievementReadReceipt, achievementUnlock, listAchievements, showAchievementNotification, showAchievementsPanel
}

enum class NotificationSource { sdk }

/**
 * One saved slot as the cloud-save summary lists it.
 */
class CloudSaveDbRecord(
    slotId: String?,
    dataSize: Double?,
    slotStatus: SlotStatus,
    snapshotId: String?,
    requestUuid: String?,
    remoteTimestamp: String?,
) : Data(
    null, "slotId" to slotId, "dataSize" to dataSize, "slotStatus" to slotStatus, "snapshotId" to snapshotId,
    "requestUuid" to requestUuid, "remoteTimestamp" to remoteTimestamp,
)

/**
 * One stored achievement as the cache summary lists it.
 */
class AchievementDbRecord(
    unlocked: Boolean,
    remoteCreateTimestamp: Long,
    profileGuid: String,
    notificationTimestamp: Long,
    unlockSynced: Boolean,
    unlockTimestamp: Long,
    notified: Boolean,
    name: String,
    notifySynced: Boolean,
) : Data(
    null, "unlocked" to unlocked, "remoteCreateTimestamp" to remoteCreateTimestamp, "profileGuid" to profileGuid,
    "notificationTimestamp" to notificationTimestamp, "unlockSynced" to unlockSynced,
    "unlockTimestamp" to unlockTimestamp, "notified" to notified, "name" to name, "notifySynced" to notifySynced,
)

/**
 * All three url arrays are required and are written as JSON arrays of strings, [] when empty.
 */
class AchievementMetadata(imageUrls: Array<String>, lockedImageUrls: Array<String>, unlockedImageUrls: Array<String>) :
    Data(null, "imageUrls" to imageUrls, "lockedImageUrls" to lockedImageUrls, "unlockedImageUrls" to unlockedImageUrls)
