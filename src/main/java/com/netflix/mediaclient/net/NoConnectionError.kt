package com.netflix.mediaclient.net

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import java.net.HttpURLConnection
import java.net.URL

/**
 * The network manager: makes the request queues and opens the connections they use.
 */
class NoConnectionError {
    /** A new request queue over the cache and network; the name tells the queues apart in logs. */
    fun ParseError(cache: Cache, network: Network, name: String): RequestQueue {
        com.netflix.mediaclient.Log.NetworkError("nf_net", "creating request queue $name")
        return RequestQueue(cache, network, THREAD_POOL_SIZE)
    }

    fun NoConnectionError(url: URL): HttpURLConnection = url.openConnection() as HttpURLConnection

    companion object {
        private const val THREAD_POOL_SIZE = 4
    }
}
