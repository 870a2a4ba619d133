/*
 * Holds one Apollo ObjectType descriptor named NGPLimits, built once and returned by
 * AuthFailureError() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class reInit {
  companion object AuthFailureError {
    fun AuthFailureError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPLimits")
  }
}
