package com.netflix.android.api.player

/** A player as other players see it: the player id and the public handle, if any. */
interface PlayerIdentity {
    val playerId: String
    val handle: String?
}
