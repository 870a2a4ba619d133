/*
 * Resolves the current player from the user agent's active profile and returns a failure or
 * success result. A missing profile, ucid or gamer access token each yields a failure, and the
 * rest yields a success wrapping a player built from profile fields. The identity logger records
 * the no-profile case and the resolved player, each with the current game session id.
 */
package com.netflix.games.a

import com.netflix.mediaclient.service.user.UserAgent

class VolleyError private constructor(
  private val userAgent: UserAgent,
  private val gameSessionAgent: com.netflix.nfgsdk.internal.g.NetworkError,
  clLogger: com.netflix.nfgsdk.internal.playeridentity.NetworkError,
  override val logger: com.netflix.games.c.NoConnectionError,
  override val tag: String
) : send, com.netflix.games.c.JSONException {

  /**
   * Created once from clLogger and shared by both reporting calls below.
   */
  private val identityParseError = com.netflix.nfgsdk.internal.playeridentity.ParseError(clLogger)

  /**
   * Public entry point that fixes the tag, since the primary constructor is private.
   */
  constructor(
    userAgent: UserAgent,
    gameSessionAgent: com.netflix.nfgsdk.internal.g.NetworkError,
    clLogger: com.netflix.nfgsdk.internal.playeridentity.NetworkError,
    logger: com.netflix.games.c.NoConnectionError
  ) : this(
    userAgent,
    gameSessionAgent,
    clLogger,
    logger,
    "PlayerStoreImpl"
  )

  override fun ParseError(): com.netflix.games.NetworkError<com.netflix.games.a.ParseError, send.ParseError> {
    val profile = userAgent.currentProfile
    // Read before the profile check so the no-profile report can carry it; the success report
    // calls send() again instead of reusing this value.
    val sessionId = gameSessionAgent.send()

    if (profile == null) {
      JSONException("getCurrentPlayer() returned null. No profile was selected")
      identityParseError.NoConnectionError(
        null,
        "No profile selected",
        sessionId
      )

      // No profile maps to the NotSet variant, kept apart from the throwable-carrying variant used
      // for a missing ucid or token.
      return com.netflix.games.NetworkError.ParseError(send.ParseError.JSONException)
    }

    // A missing ucid or token returns without the identity report that the no-profile case makes.
    val ucid = profile.ucid
      ?: return com.netflix.games.NetworkError.ParseError(
        send.ParseError.NoConnectionError(
          IllegalStateException("ucid must not be null")
        )
      )


    val gamersAccessToken = profile.gamerAccessToken
      ?: return com.netflix.games.NetworkError.ParseError(
        send.ParseError.NoConnectionError(
          IllegalStateException("gamerAccessToken must not be null")
        )
      )

    val playerId = profile.gamerProfileId

    // A null or blank id such as "" or "  " builds the variant without a player id; "abc" builds
    // the one that carries it.
    val playerImpl: com.netflix.games.a.ParseError = if (playerId.isNullOrBlank()) {
      com.netflix.games.a.JSONException(
        ucid,
        profile.fullHandle,
        sendPriority(profile.primaryLanguage),
        gamersAccessToken
      )
    } else {
      com.netflix.games.a.NetworkError(
        ucid,
        profile.fullHandle,
        sendPriority(profile.primaryLanguage),
        gamersAccessToken,
        playerId
      )
    }

    identityParseError.NoConnectionError(
      playerImpl,
      null,
      gameSessionAgent.send()
    )

    return com.netflix.games.NetworkError.AuthFailureError(playerImpl)
  }

  companion object ParseError
}
