/*
 * Game events tagged with their class names: errors, sign-in outcomes, gameplay start, stop and
 * heartbeat, and a cloud-save summary. A null gamePlaySessionId is left out of the JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AuthType
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.ErrorType

/**
 * errorType is written by its enum name and errorDetails as a nested object.
 */
class ErrorOccurred(errorType: ErrorType, errorDetails: ErrorDetails?, gamePlaySessionId: String?) :
    DiscreteEvent(
        "ErrorOccurred", "errorType" to errorType, "errorDetails" to errorDetails,
        "gamePlaySessionId" to gamePlaySessionId,
    )

class SignInFailed(authType: AuthType) : DiscreteEvent("SignInFailed", "authType" to authType)

class SignInSucceeded(authType: AuthType) : DiscreteEvent("SignInSucceeded", "authType" to authType)

/**
 * With no fields, its JSON holds only the type array.
 */
class SignedOut : DiscreteEvent("SignedOut")

class GameplayStart(gamePlaySessionId: String?) :
    DiscreteEvent("GameplayStart", "gamePlaySessionId" to gamePlaySessionId)

class GameplayStop(durationMs: Long, gamePlaySessionId: String?) :
    DiscreteEvent("GameplayStop", "durationMs" to durationMs, "gamePlaySessionId" to gamePlaySessionId)

class GameHeartbeat(durationMs: Long, gamePlaySessionId: String?) :
    DiscreteEvent("GameHeartbeat", "durationMs" to durationMs, "gamePlaySessionId" to gamePlaySessionId)

/**
 * The array becomes a JSON array with one object per CloudSaveDbRecord; an empty array writes [].
 */
class SummarizeCloudSaveDB(cloudSaveDbRecords: Array<CloudSaveDbRecord>, gamePlaySessionId: String?) :
    DiscreteEvent(
        "SummarizeCloudSaveDB", "cloudSaveDbRecords" to cloudSaveDbRecords, "gamePlaySessionId" to gamePlaySessionId,
    )
