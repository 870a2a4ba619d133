package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * The registry of the platform's agents, handed to every agent before it starts.
 */
interface JSONException {
    /** The agent that is an instance of the class, or null. */
    fun <T> NoConnectionError(clazz: Class<T>?): T?

    /** The agent of that name, or null. */
    fun AuthFailureError(name: String): Agent?

    /** Follows which of the app's activities is in front. */
    fun NoConnectionError(): com.netflix.mediaclient.android.app.ParseError

    /** The store shared with the maker's other apps. */
    fun AuthFailureError(): NgpStoreApi

    /** Tells the listener when the agent of the class is ready, at once if it already is. */
    fun <T : Agent> registerListener(clazz: Class<T>, listener: AgentReadyListener<in T>)
}
