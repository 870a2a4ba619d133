/*
 * Holds one Apollo ObjectType descriptor named NGPAccessDeniedError, built once and returned by
 * NoConnectionError() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class logPriorityEvent {
  companion object AuthFailureError {
    fun NoConnectionError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPAccessDeniedError")
  }
}
