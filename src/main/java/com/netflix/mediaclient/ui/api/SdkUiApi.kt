/*
 * Calls through which the SDK puts its UI over the game: menu, profile gate, sign-in,
 * achievements, and screens or responses chosen by a Status.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Opens the SDK's own screens over the game.
 */
interface SdkUiApi {
    fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int)

    fun hideNetflixMenu()

    fun launchErrorActivityForStatus(status: Status)

    /**
     * The gate receives why it opens; see ProfileGateReason.
     */
    fun showProfileGate(reason: ProfileGateReason)

    fun showLoginPasswordUi()

    fun showAchievementsPanel()

    fun startAchievementNotifications()

    fun onSdkInitFailed(status: Status)

    fun onNpgCheckAccessUnknownAction(status: Status)

    fun onOfflineTokenExpired(status: Status)

    fun onAppUpdateRequired()

    fun onGameLimitExceeded(status: Status)
}
