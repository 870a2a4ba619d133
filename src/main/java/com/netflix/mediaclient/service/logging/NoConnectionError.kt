package com.netflix.mediaclient.service.logging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.LastAppCrashed
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.json.JSONObject

/**
 * The logging agent. At its start it installs the crash handler, logs the crash kept at the last start as
 * LastAppCrashed, keeps the connectivity contexts current and takes every client-logging record. Records
 * wait while the device is offline (priority ones ahead of the rest) and are written to the Android log
 * (tag nf_cl) once it is online, or when [send] is called.
 */
class NoConnectionError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies), NetworkEventLogger {

    private val pending = ArrayList<JSONObject>()
    private val helper = LoggingHelper()

    @Volatile
    private var online = false

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onConnectivityChange()
    }

    override fun NoConnectionError(): String = "logging"

    override fun TimeoutError() {
        LoggingHelper.installUncaughtExceptionHandler(
            com.netflix.mediaclient.util.ParseError.NetworkError, com.netflix.mediaclient.service.logging.a.ParseError(c_()),
        )
        onConnectivityChange()
        c_().registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Logger.setHandler(::take)
        LoggingHelper.getCrashReport(c_())?.let { Logger.logEvent(LastAppCrashed(it.toString())) }
        NoConnectionError(com.netflix.mediaclient.android.app.NoConnectionError.ParseError)
    }

    private fun onConnectivityChange() {
        helper.handleConnectivityChange(c_())
        online = (c_().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true
        if (online) send()
    }

    private fun take(record: JSONObject) {
        synchronized(pending) {
            if (record.has("channel")) pending.add(0, record) else pending.add(record)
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
    }

    companion object {
        private const val TAG = "nf_cl"
    }
}
