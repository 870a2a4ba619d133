package com.netflix.games.a

/**
 * The current player of a profile without a gamer profile id; the player id is the profile's ucid.
 */
data class JSONException(
  private val ucid: String,
  private val handle: String?,
  private val preferences: sendPriority,
  private val accessToken: String
) : ParseError {
  override fun NetworkError(): String = ucid

  override fun JSONException(): String? = handle
}
