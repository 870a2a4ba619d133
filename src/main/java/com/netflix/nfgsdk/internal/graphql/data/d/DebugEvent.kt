/*
 * Exposes the object type UPIHandleConfiguration through JSONException() on the companion field
 * NoConnectionError. The type is declared as implementing the interface returned by UiLocale's
 * shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DebugEvent {
  class NetworkError internal constructor() {
    fun JSONException(): ObjectType = type
  }

  companion object {
    @JvmField
    val NoConnectionError: NetworkError = NetworkError()

    private val type: ObjectType = ObjectType(
      name = "UPIHandleConfiguration",
      implements = listOf(UiLocale.NoConnectionError.NoConnectionError())
    )
  }
}
