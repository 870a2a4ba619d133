package com.netflix.mediaclient.service.d

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * Sends the SDK's data requests.
 */
interface ParseError {
    /** Queues the request; false when it is held or refused. */
    fun NetworkError(request: NetflixDataRequest?): Boolean

    /** The GraphQL repository. */
    fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError
}
