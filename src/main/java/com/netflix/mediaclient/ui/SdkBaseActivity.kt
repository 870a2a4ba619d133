/*
 * A base activity that watches for internet-capable Wi-Fi or cellular networks appearing or being
 * lost, and passes these on to onNetworkChange, which subclasses override. Bursts of callbacks are
 * merged into one call through a delayed runnable on the main-thread handler. The callback is
 * registered in onCreate and unregistered in onDestroy, which also drops any pending run.
 */
package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.`Request$ResourceLocationType` as ResourceLocationType
import com.netflix.mediaclient.util.MainThread

abstract class SdkBaseActivity : NetflixActivity() {
    companion object {
        const val TAG = "SdkBaseActivity"
    }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * The shouldIgnoreNetworkChange check runs when the delayed runnable fires, not when the
     * network callback arrives.
     */
    internal val networkChangeRunnable = Runnable {
        if (!ResourceLocationType.shouldIgnoreNetworkChange(this)) {
            onNetworkChange()
        }
    }

    // Coalesces bursts of network callbacks into a single delayed notification.
    private fun handleNetworkChanged() {
        MainThread.handler.removeCallbacks(networkChangeRunnable)
        // Example: onLost followed by onAvailable 300 ms later gives a single onNetworkChange
        // about 1000 ms after the second callback.
        MainThread.handler.postDelayed(networkChangeRunnable, 1000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates or fetches the view model scoped to this activity; the returned instance is
        // discarded.
        ViewModelProvider(this)[VisibilityCounterViewModel::class.java]

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                handleNetworkChanged()
            }

            override fun onLost(network: Network) {
                handleNetworkChanged()
            }
        }

        val filter =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        getSystemService(ConnectivityManager::class.java).also {
            // With no ConnectivityManager nothing is registered, and onDestroy likewise skips
            // unregistering.
            it?.registerNetworkCallback(filter, networkCallback)
        }
    }

    open fun onNetworkChange() {

    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java).also {
            it?.unregisterNetworkCallback(networkCallback)
        }
        // Stops a pending notification from calling onNetworkChange after the activity is
        // destroyed.
        MainThread.handler.removeCallbacks(networkChangeRunnable)
        super.onDestroy()
    }
}
