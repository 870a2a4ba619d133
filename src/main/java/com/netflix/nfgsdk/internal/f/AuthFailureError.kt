/*
 * Records a list of allocations as a test-allocation context on the shared logger, one JSON entry
 * per allocation.
 */
package com.netflix.nfgsdk.internal.f

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import org.json.JSONObject

internal object AuthFailureError {
    fun logAllocations(allocations: List<JSONException.AuthFailureError>) {
        // When keys repeat, associate keeps only the last allocation's value.
        Logger.addContext(
            TestAllocations(
                JSONObject(
                    allocations.associate { allocation ->
                        allocation.AuthFailureError().toString() to allocation.ParseError()
                    },
                ),
            ),
        )
    }
}
