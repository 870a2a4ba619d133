package com.netflix.android.api.netflixsdk

/**
 * The SDK's state for the game. currentProfile is null while nobody is signed in with a profile.
 */
data class NetflixSdkState(
    @JvmField val currentProfile: NetflixProfile?,
    @JvmField val previousProfile: NetflixProfile?,
)
