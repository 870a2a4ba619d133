package com.netflix.games.a

/**
 * The identity service: the player store of the current profile.
 */
interface AuthFailureError : send
