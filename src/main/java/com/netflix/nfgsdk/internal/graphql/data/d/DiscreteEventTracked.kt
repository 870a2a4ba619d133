/*
 * Exposes the object type UPIHandleUnavailable, which is declared as implementing the interface
 * from EventSender's shared instance. AppHeartbeat's union reads it through ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DiscreteEventTracked {
  class JSONException internal constructor() {
    fun ParseError(): ObjectType = type
  }

  companion object {
    @JvmField
    val AuthFailureError: JSONException = JSONException()

    private val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailable",
      implements = listOf(EventSender.JSONException.NetworkError())
    )
  }
}
