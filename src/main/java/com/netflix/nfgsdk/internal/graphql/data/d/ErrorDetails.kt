/*
 * Exposes the object type NGPProgress_SizeLimitExceededError through JSONException() on the
 * companion field ParseError. The type is declared as implementing the interface from
 * EventSender's shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ErrorDetails {
  class NetworkError internal constructor() {
    fun JSONException(): ObjectType = type
  }

  companion object {
    @JvmField
    val ParseError: NetworkError = NetworkError()

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_SizeLimitExceededError",
      implements = listOf(EventSender.JSONException.NetworkError())
    )
  }
}
