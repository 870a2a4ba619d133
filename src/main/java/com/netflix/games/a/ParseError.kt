package com.netflix.games.a

/**
 * A player of the game: the id, and the gamer handle if there is one.
 */
interface ParseError {
  fun NetworkError(): String

  fun JSONException(): String?
}
