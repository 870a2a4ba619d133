package com.netflix.android.api.cloudsave

/**
 * How the game resolves a conflict between the local and the remote slot.
 */
enum class CloudSaveResolution {
    KEEP_LOCAL,
    KEEP_REMOTE,
}
