package com.netflix.android.api.netflixsdk

/**
 * The SDK itself: its state for the game.
 */
interface NetflixSdk {
    /** The current state: the current profile, if any, and the one before it. */
    fun getNetflixSdkState(): NetflixSdkState

    /** Logs an event of the game's own; an event whose fields pass 8000 bytes is refused (IllegalArgumentException). */
    fun sendInGameEvent(event: com.netflix.games.events.InGameEvent)
}
