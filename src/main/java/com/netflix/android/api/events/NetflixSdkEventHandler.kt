package com.netflix.android.api.events

/**
 * The game's receiver of the SDK's events.
 */
fun interface NetflixSdkEventHandler {
    fun onNetflixSdkEvent(event: NetflixSdkEvent)
}
