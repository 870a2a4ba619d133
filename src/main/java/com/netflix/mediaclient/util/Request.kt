package com.netflix.mediaclient.util

import com.google.gson.Gson

/**
 * The JSON mapper for values the SDK keeps as JSON.
 */
object Request {
    private val gson = Gson()

    @JvmStatic
    fun JSONException(): Gson = gson
}
