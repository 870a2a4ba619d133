/*
 * Builds a new result on each call from one boolean, whether a value derived from the stored
 * context equals NoConnectionError.TEST, with null as the second argument.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context

class NetworkError(private val context: Context) : com.netflix.msl.client.a.JSONException {
    override fun AuthFailureError(): com.netflix.msl.client.a.AuthFailureError {
        val result = com.netflix.msl.client.a.AuthFailureError(VppaDataAccess.NetworkError(com.netflix.games.ParseError.AuthFailureError(context) == com.netflix.mediaclient.service.deviceauth.NoConnectionError.TEST), null)
        return result
    }
}
