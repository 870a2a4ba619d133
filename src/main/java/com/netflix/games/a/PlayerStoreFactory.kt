/*
 * Builds the player store and wraps it with an EventSender in a Request$ResourceLocationType,
 * returned as AuthFailureError.
 */
package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

object valueOf {

  /**
   * Creates the [send] implementation [VolleyError] together with an [EventSender].
   */
  fun `ParseError$db20a7b`(
    userAgent: UserAgent,
    gameSessionAgent: com.netflix.nfgsdk.internal.g.NetworkError,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.NetworkError,
    logger: com.netflix.games.c.NoConnectionError
  ): AuthFailureError {
    // The store and the EventSender take the same four collaborators, so both share one user
    // agent, session agent and loggers.
    val playerStore = VolleyError(userAgent, gameSessionAgent, clLogger, logger)
    return `Request$ResourceLocationType`(
      playerStore,
      EventSender(userAgent, gameSessionAgent, clLogger, logger), logger
    )
  }
}
