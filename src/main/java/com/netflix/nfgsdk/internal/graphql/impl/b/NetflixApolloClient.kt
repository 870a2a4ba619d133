/*
 * Builds one Apollo GraphQL client per config object at construction, sending its HTTP traffic
 * through the config's server URL composer and engine, with automatic persisted queries optional.
 */
package com.netflix.nfgsdk.internal.graphql.impl.b

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.NoConnectionError as LogTagProvider
import com.netflix.nfgsdk.internal.graphql.a.c.JSONException as ApolloConfig
import kotlinx.coroutines.Dispatchers

class NoConnectionError(private val config: ApolloConfig) {
    /**
     * Falls back to Dispatchers.IO when the config supplies no dispatcher.
     */
    private val dispatcher = config.AuthFailureError() ?: Dispatchers.IO
    val apolloClient: ApolloClient

    init {
        Log.NetworkError(logSource.logTag, "Building ApolloClient")
        val baseClientBuilder = ApolloClient.Builder()
            .requestedDispatcher(dispatcher)
            .networkTransport(
                HttpNetworkTransport.Builder()
                    .httpRequestComposer(DefaultHttpRequestComposer(config.NoConnectionError()))
                    .httpEngine(config.JSONException())
                    .build(),
            )

        // When the config flag is true, both the hashed query and the full query fallback are sent
        // with POST.
        apolloClient = if (config.ParseError()) {
            baseClientBuilder.autoPersistedQueries(
                HttpMethod.Post,
                HttpMethod.Post,
            ).build()
        } else {
            baseClientBuilder.build()
        }
    }

    companion object {
        /**
         * Held in the companion, so every client logs under one tag.
         */
        private val logSource = LogSource()
    }

    private class LogSource : LogTagProvider("NetflixApolloClient")
}
