package com.netflix.cl.model.event.discrete.game.inGame

import com.netflix.cl.model.event.discrete.DiscreteEvent

/**
 * An event the game itself reports; the subclass tags it with the game's event name.
 */
open class InGameEventBase(
    eventId: String?,
    gamePlaySessionId: String?,
    gameVersion: String?,
    sdkVersion: String?,
    eventTime: Long?,
) : DiscreteEvent(
    null, "eventId" to eventId, "gamePlaySessionId" to gamePlaySessionId, "gameVersion" to gameVersion,
    "sdkVersion" to sdkVersion, "eventTime" to eventTime,
)
