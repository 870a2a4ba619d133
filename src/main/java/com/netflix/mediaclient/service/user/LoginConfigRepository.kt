/*
 * Serves the login configuration from an in-memory copy, then from JSON persisted under
 * "ngp_login_config", and otherwise from a network fetch. Callers that miss the cache queue a
 * callback, and requestConfig runs at most one fetch at a time, tracked by the fetcher field. The
 * fetch result is delivered to the whole queue on the main thread. Success updates memory and
 * storage, while failure falls back to any cached copy before reporting an error.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.NoConnectionError
import com.netflix.mediaclient.service.user.a.NetworkError
import com.netflix.mediaclient.util.Request
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.MainThread
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery.Data
import java.util.ArrayList

/**
 * LoginConfigRepository is responsible for Login configuration persisted storage.
 */
class LoginConfigRepository(
    private val context: Context,
    private val mslAgent: NoConnectionError,
) {
    private val logTag = "nf_loginConfig"
    /**
     * Callbacks waiting for an in-flight fetch. Guarded by lock and emptied in one step by
     * drainCallbacks.
     */
    private val pendingCallbacks: MutableList<UserAgent.NgpLoginConfigCallback> = ArrayList()
    private var cachedConfig: Data? = null
    private val lock = Any()
    var fetcher: NetworkError? = null
    /**
     * Cleared on the first cache hit, so only that hit starts a network refresh for this instance.
     * Later hits are served from cache alone.
     */
    private var shouldUpdateCache = true

    fun refreshConfig() {
        requestConfig()
    }
    fun getLoginConfig(callback: UserAgent.NgpLoginConfigCallback) {
        val cachedConfig = loadCachedConfig()
        if (cachedConfig != null) {
            Log.AuthFailureError(logTag, "getLoginConfig response found in cache.")
            // A cache hit answers synchronously on the calling thread, unlike queued callbacks,
            // which are posted to the main thread.
            callback.onLoginConfigSuccess(cachedConfig)

            if (shouldUpdateCache) {
                Log.AuthFailureError(logTag, "getLoginConfig updating cache from network.")
                shouldUpdateCache = false
                requestConfig()
            }
            return
        }
        // Queued before requesting, so if a fetch is already pending, this callback is answered by
        // that fetch's result.
        synchronized(lock) { pendingCallbacks.add(callback) }
        requestConfig()
    }

    private fun loadCachedConfig(): Data? {
        if (cachedConfig != null) {
            Log.AuthFailureError(logTag, "using from memory.")
            return cachedConfig
        }
        // A parse failure leaves cachedConfig null, so the next call reads and parses the stored
        // string again.
        val cachedConfigJson = canSendEvent.JSONException(context, "ngp_login_config", null)
        if (cachedConfigJson != null) {
            cachedConfig = parseConfig(cachedConfigJson)
            return cachedConfig
        }
        return null
    }

    private fun parseConfig(json: String): Data? =
        try {
            Request.JSONException().fromJson(
                json,
                Data::class.java
            )
        } catch (throwable: Throwable) {
            Log.NoConnectionError(logTag, "Failed to parse login config from persisted response")
            null
        }

    private fun notifySuccess(data: Data) {
        Log.AuthFailureError(logTag, "notifySuccess ${data.NetworkError()} countryCount=${data.JSONException()?.size}")
        // Drains before posting, so callbacks added after this point wait for the next fetch
        // instead of receiving this result.
        val callbacks = drainCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigSuccess(data)
            }
        }
    }

    private fun notifyError(status: Status) {
        Log.AuthFailureError(logTag, "notifyError $status")
        val callbacks = drainCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigFail(status)
            }
        }
    }

    private fun requestConfig() {
        synchronized(lock) {
            if (fetcher == null) {
                // The fetcher is stored via also before fetchLoginConfig() starts it, so the null check
                // holds under the lock.
                NetworkError(context, mslAgent.JSONException(), object : NetworkError.ResponseCallback {
                    override fun onFailure(res: Status) {
                        // Cleared first so the next requestConfig call can start a new fetch.
                        fetcher = null
                        // On failure, any cached config in memory or storage is still delivered as
                        // success. Callbacks see the error only when nothing is cached.
                        val cached = loadCachedConfig()
                        if (cached == null) {
                            notifyError(res)
                        } else {
                            Log.AuthFailureError(logTag, "using cached response from prefs")
                            notifySuccess(cached)
                        }
                    }

                    override fun onSuccess(response: Data) {
                        fetcher = null
                        // Stored in memory and persisted, so later getLoginConfig calls are served
                        // from cache.
                        cacheConfig(response)
                        notifySuccess(response)
                    }
                }).also { fetcher = it }.fetchLoginConfig()
            } else {
                Log.AuthFailureError(logTag, "request is already pending.")
            }
        }
    }

    private fun cacheConfig(data: Data) {
        cachedConfig = data
        val json: String = Request.JSONException().toJson(data)
        canSendEvent.ParseError(context, "ngp_login_config", json)
    }

    private fun drainCallbacks(): List<UserAgent.NgpLoginConfigCallback> {
        val pending = ArrayList<UserAgent.NgpLoginConfigCallback>()
        synchronized(lock) {
            pending.addAll(pendingCallbacks)
            pendingCallbacks.clear()
        }
        return pending
    }
}
