package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

/**
 * The player-identity service's event sender: holds the agents and loggers the player store was built with.
 */
class EventSender(
  val userAgent: UserAgent,
  val gameSessionAgent: com.netflix.mediaclient.service.ParseError,
  val clLogger: com.netflix.nfgsdk.internal.playeridentity.NetworkError,
  val logger: com.netflix.games.c.NoConnectionError
)
