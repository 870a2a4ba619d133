package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

/**
 * Records why the user is being signed out.
 */
object ServerError {
    @JvmStatic
    fun NoConnectionError(logoutReason: String) {
        Log.AuthFailureError("nf_logout", "signing out, reason: $logoutReason")
    }
}
