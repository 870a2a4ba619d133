package com.netflix.games.a

/**
 * The current player of a profile without a gamer profile id: the ucid stands as its id.
 */
data class JSONException(
  private val ucid: String,
  private val handle: String?,
  private val preferences: sendPriority,
  private val gamerAccessToken: String
) : ParseError {
  override fun NetworkError(): String = ucid

  override fun JSONException(): String? = handle

  override fun toString(): String = "PlayerImpl(id=$ucid, handle=$handle, preferences=$preferences)"
}
