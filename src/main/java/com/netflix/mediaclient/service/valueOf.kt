package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Told once when the platform has started, or that it failed to.
 */
interface valueOf {
    fun onInitialized(agent: UserAgent)

    fun onInitializationFailed(status: Status)
}
