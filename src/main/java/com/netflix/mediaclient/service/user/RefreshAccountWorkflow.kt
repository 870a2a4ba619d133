/*
 * Refreshes the profile list by fetching account data on the IO dispatcher. On OK status the data
 * goes to EventSender, and otherwise EventSender's failure path runs. The optional callback then
 * gets the data and status on the main thread. The call returns at once, and sync is passed
 * unchanged to EventSender in both branches.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshAccountWorkflow(private val userAgent: UserAgentImpl) {
    fun NetworkError(callback: RefreshAccountCallback?, sync: Boolean) {
        userAgent.c_().applicationContext
        val hostingAppPackageName: String = userAgent.EventSender().valueOf()
        Log.NetworkError(TAG, "$hostingAppPackageName refreshProfileList:: initialize user agent on response")
        // The fetcher is built before launch, and its NoConnectionError() fetch runs inside the
        // coroutine, off the calling thread.
        val accountFetcher = com.netflix.mediaclient.service.user.a.values(userAgent.JSONException())
        CoroutineScope(Dispatchers.IO).launch {
            val response = accountFetcher.NoConnectionError()
            // Only StatusCode.OK counts as success; any other code takes the failure branch.
            if (response.ParseError() == StatusCode.OK) {
                Log.NetworkError(TAG, "Account data fetched for profile list refresh: " + response.NetworkError())
                userAgent.EventSender().NoConnectionError(response.NetworkError()!!.NetworkError(), sync)
                Log.AuthFailureError(TAG, "%s Profile list refreshed...", hostingAppPackageName)
            } else {
                Log.JSONException(TAG, "%s Profile list refreshed failed...", hostingAppPackageName)
                userAgent.EventSender().NetworkError(sync)
            }
            // The callback is always delivered on the main thread
            withContext(Dispatchers.Main) {
                if (callback != null) {
                    // On failure the callback still runs, with whatever data the response holds
                    // and a status wrapping the non-OK code.
                    callback.JSONException(response.NetworkError(), NetflixStatus(response.ParseError()))
                }
            }
        }
    }

    interface RefreshAccountCallback {
        fun JSONException(accountData: NetworkError?, status: Status)
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowRefreshProfiles"
    }
}
