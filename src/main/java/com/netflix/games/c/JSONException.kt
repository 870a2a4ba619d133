package com.netflix.games.c

/**
 * A part of the games API that logs under its own tag.
 */
interface JSONException {
    val logger: NoConnectionError
    val tag: String
}
