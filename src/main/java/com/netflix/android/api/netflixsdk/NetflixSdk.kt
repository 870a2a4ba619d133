package com.netflix.android.api.netflixsdk

/**
 * The SDK itself: its state for the game.
 */
interface NetflixSdk {
    /** The current state: the current profile, if any, and the one before it. */
    fun getNetflixSdkState(): NetflixSdkState
}
