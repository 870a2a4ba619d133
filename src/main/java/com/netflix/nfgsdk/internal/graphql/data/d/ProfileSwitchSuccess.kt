/*
 * Holds the Apollo ObjectType for NGPProfileSwitchSuccess, which the companion accessor
 * NoConnectionError() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class addContextType {
  companion object AuthFailureError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPProfileSwitchSuccess")
  }
}
