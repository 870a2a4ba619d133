/*
 * Holds one shared ObjectType for CustomerSupportInfo, which JSONException() and
 * NoConnectionError() both return.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class valueOf {
    companion object JSONException {
        private val type: ObjectType = ObjectType("CustomerSupportInfo")

        @JvmStatic
        fun NoConnectionError(): ObjectType = type

        fun JSONException(): ObjectType = NoConnectionError()
    }
}
