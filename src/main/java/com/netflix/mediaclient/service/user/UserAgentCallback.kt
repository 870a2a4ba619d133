package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

/**
 * Told the outcome of a sign-in, sign-out or profile change the user agent was asked for.
 */
interface UserAgentCallback {
    fun onLoginComplete(status: Status, userId: String?, email: String?)

    fun onLogoutComplete(status: Status, email: String?)

    fun onProfileChangeComplete(status: Status, profileId: String?, gameId: String?, errMsg: String?)
}
