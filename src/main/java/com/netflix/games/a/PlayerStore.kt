package com.netflix.games.a

interface send {

  /**
   * Fetches the result of the player login, whether it failed or succeeded.
   */
  fun ParseError(): com.netflix.games.NetworkError<com.netflix.games.a.ParseError, ParseError>

  sealed interface ParseError {
    // Returned when no profile is selected.
    object JSONException : ParseError {
      override fun toString(): String = "NotSet"
    }

    // Wraps an unexpected error, such as a missing ucid or token.
    data class NoConnectionError(private val throwable: Throwable) : ParseError {
      override fun toString(): String = "System(throwable=$throwable)"
    }
  }
}
