package com.netflix.games.a

/**
 * The current player of a profile with a gamer profile id (kept for games that use it as their key); the player
 * id is the profile's ucid.
 */
data class NetworkError(
  private val ucid: String,
  private val handle: String?,
  private val preferences: sendPriority,
  private val accessToken: String,
  private val gamerProfileId: String
) : ParseError {
  override fun NetworkError(): String = ucid

  override fun JSONException(): String? = handle
}
