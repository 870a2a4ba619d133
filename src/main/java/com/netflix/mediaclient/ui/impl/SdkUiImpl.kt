/*
 * Implements the SDK's UI entry points by starting the SDK's auth, error and achievements
 * activities with an application context taken from gameAppContext. It keeps at most one
 * GamesMenuPopupWindow and reports each show, hide, presented or failed call through the injected
 * SdkUICL logger. Several failure callbacks, such as init failure, an expired offline token, a
 * required update or an exceeded game limit, all end in launchErrorActivityForStatus. Achievement
 * notifications are started once per instance, and later requests are ignored.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.netflix.games.achievements.uiInfra.api.models.JSONException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.addContext
import com.netflix.nfgsdk.internal.GameAppContext

class SdkUiImpl(
    val gameAppContext: GameAppContext,
    private val sdkUILogger: SdkUICL
) : SdkUiApi {

    /**
     * Non-null once notifications have started; it is not reset anywhere in this class, so it acts
     * as a one-time guard.
     */
    private var achievementNotifications: JSONException? = null
    /**
     * Resolved once at construction so that activities start from the application context, not
     * from a game activity.
     */
    private val applicationContext: Context = gameAppContext.ParseError()

    /**
     * Created lazily by createMenuView and cleared by hideNetflixMenu.
     */
    private var menuWindow: GamesMenuPopupWindow? = null

    /**
     * Hides and logs if a window exists, and otherwise logs HIDE_WINDOW_NOT_PRESENT. The reference
     * is dropped in both cases, so the next createMenuView builds a fresh window.
     */
    override fun hideNetflixMenu() {
        Log.AuthFailureError("sdkUiImpl", "hideNetflixMenu popupWindow dismiss")
        menuWindow?.let {
            it.hide()
            sdkUILogger.logHideNetflixAccessButtonApi()
        } ?: sdkUILogger.logNetflixAccessButtonApiError(
            "HIDE_WINDOW_NOT_PRESENT",
            NetflixPlatformProvider.getGamePlaySessionId()
        )
        menuWindow = null
    }

    /**
     * Reuses an existing window. The readiness check compares against true, so a null result
     * counts as not ready: SHOW_NOT_READY is logged and nothing is shown.
     */
    override fun createMenuView(userAgent: UserAgent?, activity: Activity, location: Int) {
        if (menuWindow == null) {
            menuWindow =
                GamesMenuPopupWindow(activity) { sdkUILogger.logNetflixAccessButtonPresented() }
        }
        if (menuWindow?.isReadyToShowGamesMenu(userAgent) == true) {
            sdkUILogger.logShowNetflixAccessButtonApi()
            menuWindow?.show(userAgent, activity, location)
        } else {
            sdkUILogger.logNetflixAccessButtonApiError(
                "SHOW_NOT_READY",
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        }
    }

    override fun launchErrorActivityForStatus(status: Status) {
        Log.AuthFailureError("sdkUiImpl", "launchErrorActivityForStatus $status")
        val intent = Bundle()
        // Copies the status into the Bundle that SdkErrorActivity receives.
        addContext.ParseError(status, intent)
        SdkErrorActivity.startSdkErrorActivity(applicationContext, intent)
    }

    override fun showProfileGate(reason: ProfileGateReason) {
        Log.NetworkError("sdkUiImpl", "Show profile gate")
        SdkAuthActivity.startSdkAuthActivityForProfileGate(applicationContext, reason)
    }

    override fun onSdkInitFailed(status: Status) {
        Log.AuthFailureError("sdkUiImpl", "onSdkInitFailed $status")
        launchErrorActivityForStatus(status)
    }

    override fun onNpgCheckAccessUnknownAction(status: Status) {
        Log.AuthFailureError("sdkUiImpl", "onNpgCheckAccessUnknownAction $status")
        launchErrorActivityForStatus(status)
    }

    override fun onOfflineTokenExpired(status: Status) {
        launchErrorActivityForStatus(status)
    }

    override fun onAppUpdateRequired() {
        Log.AuthFailureError("sdkUiImpl", "onAppUpdateRequired")
        // This status is fixed rather than taken from the caller.
        launchErrorActivityForStatus(CommonStatus.NGP_ACCESS_APP_UPDATE_REQUIRED as Status)
    }

    override fun showLoginPasswordUi() {
        SdkAuthActivity.startSdkAuthActivity(applicationContext)
    }

    override fun showAchievementsPanel() {
        AchievementsActivity.startAchievementsActivity(applicationContext, null, true)
    }

    override fun startAchievementNotifications() {
        // Each of the three nullable lookups must succeed; if any returns null, the call does
        // nothing and logs nothing.
        NetflixPlatformProvider.getNetflixPlatform()?.let {
            it.NetworkError()?.let {
                it.NoConnectionError()?.let {
                    if (achievementNotifications != null) {
                        Log.NetworkError(
                            "sdkUiImpl",
                            "achievementNotifications already started, ignore request"
                        )
                    } else {
                        // Created with the innermost lookup's result, the session id and the
                        // application context, and kept so that repeated calls are ignored.
                        achievementNotifications = com.netflix.nfgsdk.internal.b.e.e.JSONException(
                            it,
                            NetflixPlatformProvider.getGamePlaySessionId(), applicationContext
                        )
                    }
                }
            }
        }
    }

    override fun onGameLimitExceeded(status: Status) {
        Log.NoConnectionError("sdkUiImpl", "onGameLimitExceeded")
        // Same error-screen path as the other failure callbacks, with only the log level
        // differing.
        launchErrorActivityForStatus(status)
    }

    companion object {

    }
}
