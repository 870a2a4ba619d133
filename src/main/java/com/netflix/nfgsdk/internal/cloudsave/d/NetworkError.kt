/*
 * Fetches every slot through the user agent in one query and returns a values result holding a
 * status and one converted entry per returned item.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.init

internal class NetworkError(
    private val userAgent: UserAgent
) {

    // Queries the list of slots; a missing response is reported as a network error
    suspend fun ParseError(): values {
        val response =
            userAgent.JSONException().AuthFailureError<init.ParseError>(
                init()
            )
        // With no data, the status is ERROR_NETWORK and the list is empty, never null.
        val result = response.data?.JSONException()
            ?: return values(
                CloudSaveStatus.ERROR_NETWORK,
                emptyList()
            )
        return values(
            CloudSaveStatus.OK,
            result.map { it.AuthFailureError() }
        )
    }
}
