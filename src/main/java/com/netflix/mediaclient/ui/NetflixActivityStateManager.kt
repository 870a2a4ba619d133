package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.netflix.mediaclient.Log
//import com.netflix.mediaclient.ui.auth.SdkAuthActivity
//import com.netflix.mediaclient.ui.errors.SdkErrorActivity
//import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks how many Netflix activities are started and remembers the last one left in the
 * background, so it can be reopened when a non-Netflix activity starts.
 */
object NetflixActivityStateManager {
    const val TAG = "netflixActivityState"

    /**
     * Counts Netflix activities started and not yet stopped; above zero means some Netflix UI is
     * visible.
     */
    private val activeCount = AtomicInteger()

    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,
        Unknown
    }

    private var lastActivityName: NetflixActivityName = NetflixActivityName.Unknown
    private var shouldCheckAuthOnStart = false
    private var authCheckDone = false
    private var singleTaskLaunch = true

    fun isNetflixUiShown(): Boolean {
        return activeCount.get() > 0
    }

    /**
     * Called when any [Activity] starts. Restores the last [NetflixActivity] if one was remembered.
     */
    fun onAnyActivityStart(activity: Activity) {
        Log.ParseError(TAG, "restoreNetflixActivityIfNeeded $activity $singleTaskLaunch")

        // Restoring only happens for a singleTask launch. This stays true until onCheckUserAuth
        // reads a different launch mode.
        if (!singleTaskLaunch) {
            return
        }

        if (activity is NetflixActivity) {
            // Nothing to do if it's already a NetflixActivity being started.
            Log.ParseError(TAG, "restoreNetflixActivityIfNeeded not starting anything.")
            return
        }

        if (lastActivityName == NetflixActivityName.Unknown) {
            Log.ParseError(TAG, "restoreNetflixActivityIfNeeded not starting anything.")
            return
        }

        Log.ParseError(TAG, "restoreNetflixActivityIfNeeded will restore $lastActivityName")
        // Cleared before starting, so a remembered activity is restored at most once, even if
        // another start arrives.
        val activityName = lastActivityName
        lastActivityName = NetflixActivityName.Unknown
        when (activityName) {
            NetflixActivityName.SdkAuthActivity -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded starting SdkAuthActivity")
                //SdkAuthActivity.startSdkAuthActivity(activity)
            }
            NetflixActivityName.SdkErrorActivity -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded starting SdkErrorActivity")
                val params: Bundle =
                    NetflixActivity.setShouldCheckAuthOnStart(Bundle(), shouldCheckAuthOnStart)
                //SdkErrorActivity.startSdkErrorActivity(activity, params)
            }
            NetflixActivityName.MenuActivity -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded starting NetflixMenuSettingsActivity")
                //MenuActivity.startMenuSettingsActivity(activity)
            }
            // IdentityActivity is reopened as the profiles gate.
            NetflixActivityName.IdentityActivity -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                ProfilesGateActivity.startProfilesGatesActivity(activity)
            }
            NetflixActivityName.ProfilesGateActivity -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded starting ProfilesGateActivity")
                ProfilesGateActivity.startProfilesGatesActivity(activity)
            }
            else -> {
                Log.ParseError(TAG, "restoreNetflixActivityIfNeeded couldn't restore unknown activity.")
            }
        }
    }

    fun onCheckUserAuth(activity: Activity) {
        // The launch mode is read only once. After a NameNotFoundException, the next call retries
        // and singleTaskLaunch keeps its earlier value.
        if (authCheckDone) return
        try {
            val launchMode = activity.packageManager.getActivityInfo(
                activity.componentName, PackageManager.GET_META_DATA
            ).launchMode
            Log.ParseError(TAG, "launchMode=$launchMode")
            singleTaskLaunch = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            authCheckDone = true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.NoConnectionError(TAG, e, "onCheckUserAuth")
        }
    }

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.ParseError(TAG, "onNetflixActivityCreate ${netflixActivity.netflixActivityName}")
        // A newly created Netflix activity supersedes any remembered one.
        lastActivityName = NetflixActivityName.Unknown
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.ParseError(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastActivityName = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        activeCount.incrementAndGet()
        Log.ParseError(TAG, "onNetflixActivityStart ${netflixActivity.netflixActivityName} ${activeCount.get()}")
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Sampled before decrementing, so an unbalanced stop with the count already at zero never
        // records a name.
        val wasActive = activeCount.get() > 0
        Log.ParseError(TAG, "onNetflixActivityStop $wasActive ${netflixActivity.netflixActivityName} ${netflixActivity.isFinishing}")
        activeCount.decrementAndGet()
        // Only the last visible Netflix activity (count 1 → 0) that is leaving without finishing
        // is remembered. A finishing activity is never restored.
        if (wasActive && activeCount.get() <= 0 && !netflixActivity.isFinishing) {
            Log.ParseError(TAG, "onNetflixActivityStop remembering last activity ${netflixActivity.netflixActivityName}")
            lastActivityName = netflixActivity.netflixActivityName
            shouldCheckAuthOnStart = netflixActivity.isExpectingCheckAuthOnStart
        }
        Log.ParseError(TAG, "onNetflixActivityStop ${netflixActivity.netflixActivityName} ${activeCount.get()}")
    }
}
