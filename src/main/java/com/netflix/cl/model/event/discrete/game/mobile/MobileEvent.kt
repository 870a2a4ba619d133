/*
 * Mobile events tagged with their class names: sign-in errors, access-button commands, cloud-save
 * reads and writes, and achievement steps and summaries. Name and record arrays become JSON arrays
 * element by element, enums become their constant names, and ErrorDetails and AchievementMetadata
 * become nested objects, all through ExtCLUtils.addObjectToJson. The AuthType used here is the one
 * in the game.mobile package, a separate type from com.netflix.cl.model.game.AuthType, though both
 * list password and sso.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementDbRecord
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.cl.model.game.mobile.AuthType

/**
 * Both fields are non-null, so the record always has errorDetails as an object and authType as a
 * name.
 */
class SignedInFailedWithErrors(errorDetails: ErrorDetails, authType: AuthType) :
    DiscreteEvent("SignedInFailedWithErrors", "errorDetails" to errorDetails, "authType" to authType)

/**
 * command is written as "HideCommand" or "ShowCommand".
 */
class NetflixAccessButtonRequest(command: CommandValue, gamePlaySessionId: String?) :
    DiscreteEvent("NetflixAccessButtonRequest", "command" to command, "gamePlaySessionId" to gamePlaySessionId)

/**
 * A cloud-save read sent or answered: the data's length as text and its size in bytes.
 */
class CloudSaveReadRequest(
    slotId: String?,
    dataLength: Double?,
    responseCode: String,
    dataSize: Double?,
    requestStatus: CloudSaveRequestStatus,
    readType: CloudSaveReadType,
    matchId: String?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "CloudSaveReadRequest", "slotId" to slotId, "dataLength" to dataLength, "responseCode" to responseCode,
    "dataSize" to dataSize, "requestStatus" to requestStatus, "readType" to readType, "matchId" to matchId,
    "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * Same shape as CloudSaveReadRequest with writeType in place of readType; responseCode is non-null
 * and always written, while null lengths, sizes and ids are dropped.
 */
class CloudSaveWriteRequest(
    slotId: String?,
    dataLength: Double?,
    responseCode: String,
    dataSize: Double?,
    requestStatus: CloudSaveRequestStatus,
    writeType: CloudSaveWriteType,
    matchId: String?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "CloudSaveWriteRequest", "slotId" to slotId, "dataLength" to dataLength, "responseCode" to responseCode,
    "dataSize" to dataSize, "requestStatus" to requestStatus, "writeType" to writeType, "matchId" to matchId,
    "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * achievementsName is required; an empty array still writes "achievementsName": [].
 */
class AchievementEventStart(
    achievementsName: Array<String>,
    actionType: AchievementActionType,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementEventStart", "achievementsName" to achievementsName, "actionType" to actionType,
    "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * Here achievementsName may be null and is then left out; eventFinished, eventDurationMs, status
 * and actionType are always written.
 */
class AchievementEventEnd(
    eventFinished: Boolean,
    eventDurationMs: Long,
    status: String,
    achievementsName: Array<String>?,
    actionType: AchievementActionType,
    metadata: AchievementMetadata?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementEventEnd", "eventFinished" to eventFinished, "eventDurationMs" to eventDurationMs,
    "status" to status, "achievementsName" to achievementsName, "actionType" to actionType,
    "metadata" to metadata, "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * eventMaxTimeMs is written as a number; the throttle string is copied into the record as text.
 */
class AchievementDelayedDelivery(
    eventMaxTimeMs: Long,
    b64EncodedThrottleDelayJson: String,
    achievementsName: Array<String>,
    actionType: AchievementActionType,
    metadata: AchievementMetadata?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementDelayedDelivery", "eventMaxTimeMs" to eventMaxTimeMs,
    "b64EncodedThrottleDelayJson" to b64EncodedThrottleDelayJson, "achievementsName" to achievementsName,
    "actionType" to actionType, "metadata" to metadata, "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * api reuses the game ErrorType enum and is written by name; details is required and is nested as
 * an ErrorDetails object.
 */
class AchievementError(
    actionType: AchievementActionType,
    eventDurationMs: Long,
    status: String,
    achievementsName: Array<String>,
    api: ErrorType,
    details: ErrorDetails,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementError", "actionType" to actionType, "eventDurationMs" to eventDurationMs, "status" to status,
    "achievementsName" to achievementsName, "api" to api, "details" to details,
    "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * metadata, when given, nests its three url arrays as JSON arrays.
 */
class AchievementReadReceipt(
    eventDurationMs: Long,
    status: String,
    achievementsName: Array<String>,
    actionType: AchievementActionType,
    metadata: AchievementMetadata?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementReadReceipt", "eventDurationMs" to eventDurationMs, "status" to status,
    "achievementsName" to achievementsName, "actionType" to actionType, "metadata" to metadata,
    "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * NotificationSource has only sdk, so source is always written as "sdk".
 */
class AchievementShowNotification(
    source: NotificationSource,
    achievementsName: Array<String>,
    actionType: AchievementActionType,
    metadata: AchievementMetadata?,
    gamePlaySessionId: String?,
) : DiscreteEvent(
    "AchievementShowNotification", "source" to source, "achievementsName" to achievementsName,
    "actionType" to actionType, "metadata" to metadata, "gamePlaySessionId" to gamePlaySessionId,
)

/**
 * Writes one JSON object per AchievementDbRecord, each with all nine of its fields.
 */
class SummarizeAchievementsCache(achievementDbRecords: Array<AchievementDbRecord>, gamePlaySessionId: String?) :
    DiscreteEvent(
        "SummarizeAchievementsCache", "achievementDbRecords" to achievementDbRecords,
        "gamePlaySessionId" to gamePlaySessionId,
    )
