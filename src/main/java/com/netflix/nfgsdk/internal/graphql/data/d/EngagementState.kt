/*
 * Exposes the object type PushDeviceInfoOutput through the companion field ParseError, whose
 * AuthFailureError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class EngagementState {
  class NoConnectionError internal constructor() {
    fun AuthFailureError(): ObjectType = type
  }

  companion object {
    @JvmField
    val ParseError: NoConnectionError = NoConnectionError()

    private val type: ObjectType = ObjectType(name = "PushDeviceInfoOutput")
  }
}
