package com.netflix.mediaclient.service.logging

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LastAppCrashed
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.GamePlaySessionProvider
import org.json.JSONObject

/**
 * The logging agent. At its start it installs the crash handler, logs the crash kept at the last start as
 * LastAppCrashed, keeps the connectivity contexts current and takes every client-logging record. Records
 * wait while the device is offline (priority ones ahead of the rest) and are written to the Android log
 * (tag nf_cl) once it is online, or when [send] is called.
 *
 * It also keeps the game-play session: the game is played while one of the app's activities is in front and
 * no SDK screen shows; a heartbeat goes out every minute meanwhile, and the session begins anew when the
 * user or profile changes.
 */
class NoConnectionError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies), NetworkEventLogger, GamePlaySessionProvider {

    private val pending = ArrayList<JSONObject>()
    private val helper = LoggingHelper()

    @Volatile
    private var online = false

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onConnectivityChange()
    }

    private val gamePlay = com.netflix.msl.client.error.AuthFailureError()
    private var activityInFront = false
    private var netflixUiShown = false
    private var playing = false

    private val heartbeat = object : Runnable {
        override fun run() {
            gamePlay.ParseError()
            b_().postDelayed(this, HEARTBEAT_MS)
        }
    }

    private val activities = object : com.netflix.mediaclient.android.app.valueOf() {
        override fun onActivityResumed(activity: Activity) {
            activityInFront = true
            followGamePlay()
        }

        override fun onActivityPaused(activity: Activity) {
            activityInFront = false
            followGamePlay()
        }
    }

    private val netflixUi = object : UiVisibilityManager.UiVisibilityListener {
        override fun onNetflixUiVisibilityChange(visible: Boolean) {
            netflixUiShown = visible
            followGamePlay()
        }
    }

    override fun NoConnectionError(): String = "logging"

    override fun TimeoutError() {
        LoggingHelper.installUncaughtExceptionHandler(
            com.netflix.mediaclient.util.DeviceInfo.isDebug, com.netflix.mediaclient.service.logging.a.ParseError(c_()),
        )
        onConnectivityChange()
        c_().registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Logger.setHandler(::take)
        LoggingHelper.getCrashReport(c_())?.let { Logger.logEvent(LastAppCrashed(it.toString())) }
        (c_() as Application).registerActivityLifecycleCallbacks(activities)
        UiVisibilityManager.registerUiVisibilityChangeListener(netflixUi)
        activityInFront = a_().NoConnectionError().ParseError() != null
        followGamePlay()
        NoConnectionError(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }

    private fun followGamePlay() {
        val now = activityInFront && !netflixUiShown
        if (now == playing) return
        playing = now
        b_().removeCallbacks(heartbeat)
        if (now) {
            gamePlay.NoConnectionError()
            b_().postDelayed(heartbeat, HEARTBEAT_MS)
        } else {
            gamePlay.NetworkError()
        }
    }

    private fun onConnectivityChange() {
        helper.handleConnectivityChange(c_())
        online = com.netflix.mediaclient.util.ServerError.AuthFailureError(c_())
        if (online) send()
    }

    private fun take(record: JSONObject) {
        synchronized(pending) {
            if (record.has("channel")) pending.add(pending.count { it.has("channel") }, record) else pending.add(record)
        }
        if (online) send()
    }

    override fun hasPendingEvents(): Boolean = synchronized(pending) { pending.isNotEmpty() }

    override fun send() {
        synchronized(pending) {
            pending.forEach { Log.AuthFailureError(TAG, it.toString()) }
            pending.clear()
        }
    }

    /**
     * Re-init when the user or profile changes: the records kept for the one before are handed on first.
     */
    fun Request() {
        send()
        gamePlay.AuthFailureError("user or profile changed")
    }

    override fun getSessionId(): String? = gamePlay.JSONException()

    companion object {
        private const val TAG = "nf_cl"
        private const val HEARTBEAT_MS = 60_000L
    }
}
