package com.netflix.games.a

/**
 * The identity service, answering from its player store.
 */
class `Request$ResourceLocationType`(
  private val playerStore: send,
  private val eventSender: EventSender,
  private val logger: com.netflix.games.c.NoConnectionError
) : AuthFailureError, send by playerStore
