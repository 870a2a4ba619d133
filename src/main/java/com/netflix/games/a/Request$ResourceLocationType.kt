package com.netflix.games.a

/**
 * Holds the player store, its event sender and the logger as the player-identity service.
 */
class `Request$ResourceLocationType`(
  val playerStore: send,
  val eventSender: EventSender,
  val logger: com.netflix.games.c.NoConnectionError
) : AuthFailureError
