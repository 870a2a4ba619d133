package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

/**
 * The identity service's event sender: the agents and loggers the player's events go out with.
 */
class EventSender(
  private val userAgent: UserAgent,
  private val gameSessionAgent: com.netflix.nfgsdk.internal.g.NetworkError,
  private val clLogger: com.netflix.nfgsdk.internal.playeridentity.NetworkError,
  private val logger: com.netflix.games.c.NoConnectionError
)
