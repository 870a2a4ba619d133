/*
 * Supplies the GraphQL client's setup: an optional coroutine dispatcher, the HTTP engine, a string
 * setting and a boolean flag.
 */
package com.netflix.nfgsdk.internal.graphql.a.c

import com.apollographql.apollo3.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependencies and settings for the GraphQL client.
 */
interface JSONException {
    fun AuthFailureError(): CoroutineDispatcher?

    fun JSONException(): HttpEngine

    fun NoConnectionError(): String

    fun ParseError(): Boolean
}
