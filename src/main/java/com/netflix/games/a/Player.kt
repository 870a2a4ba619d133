package com.netflix.games.a

/**
 * Only the handle may be null; the id is always required.
 */
data class values(
  private val id: String,
  private val handle: String?
) : ParseError {

  /**
   * Returns the identifier of this player
   */
  override fun NetworkError(): String = id

  /**
   * Returns the handle of this player, if any
   */
  override fun JSONException(): String? = handle

  override fun toString(): String = "PlayerImpl(id=$id, handle=$handle)"
}
