package com.netflix.mediaclient.service.d

import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.d.b.NetflixHttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The GraphQL client's settings: requests go through the data request sender, with persisted queries on.
 */
class canSendEvent(private val serverUrl: String, private val sender: ParseError) :
    com.netflix.nfgsdk.internal.graphql.a.c.JSONException {
    override fun AuthFailureError(): CoroutineDispatcher? = null

    override fun JSONException(): HttpEngine = NetflixHttpEngine(sender)

    override fun NoConnectionError(): String = serverUrl

    override fun ParseError(): Boolean = true
}
