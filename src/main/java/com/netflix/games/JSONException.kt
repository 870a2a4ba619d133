package com.netflix.games

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Defaults of the games API.
 */
object JSONException {
    /** How long a call to the server may take before it counts as timed out. */
    fun ParseError(): Duration = 30.seconds
}
