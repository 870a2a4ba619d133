package com.netflix.games.a

/**
 * The player-identity service of the games API: the player store and its event sender, built together by
 * [valueOf].
 */
interface AuthFailureError
