/*
 * Holds one shared ObjectType for NGPProgress_Snapshot, and both accessors return that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class trackingInfo {
    companion object NoConnectionError {
        private val type: ObjectType = ObjectType("NGPProgress_Snapshot")

        @JvmStatic
        fun ParseError(): ObjectType = type

        fun AuthFailureError(): ObjectType = ParseError()
    }
}
