package com.netflix.android.api.events

import com.netflix.android.api.netflixsdk.NetflixSdkState

/**
 * An event of the SDK, with the SDK's state when it happened.
 */
class NetflixSdkEvent(
    @JvmField val type: Type,
    @JvmField val sdkState: NetflixSdkState,
    /** For INIT_FAILED: the name of the failure. */
    @JvmField val error: String? = null,
) {
    enum class Type {
        /** The SDK has started. */
        INITIALIZED,
        /** The SDK failed to start. */
        INIT_FAILED,
        /** The player signed in, out, or changed profile. */
        USER_STATE_CHANGED
    }

    override fun toString(): String = "NetflixSdkEvent(type=$type, sdkState=$sdkState, error=$error)"
}
