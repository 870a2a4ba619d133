package com.netflix.mediaclient.service.user

/**
 * Told when the user signs in or out, or changes profile.
 */
interface UserStatusListener {
    fun onLogin()

    fun onLogout(logoutReason: UserAgent.LogoutReason)

    fun onProfileChange(success: Boolean)
}
