package com.netflix.games.a

/**
 * The current player of a profile with a gamer profile id, which is its id.
 */
data class NetworkError(
  private val ucid: String,
  private val handle: String?,
  private val preferences: sendPriority,
  private val gamerAccessToken: String,
  private val playerId: String
) : ParseError {
  override fun NetworkError(): String = playerId

  override fun JSONException(): String? = handle

  override fun toString(): String = "PlayerImpl(id=$playerId, ucid=$ucid, handle=$handle, preferences=$preferences)"
}
