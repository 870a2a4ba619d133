package com.netflix.games.a

/**
 * A player: its id and its handle, if any.
 */
interface ParseError {
  fun NetworkError(): String

  fun JSONException(): String?
}
