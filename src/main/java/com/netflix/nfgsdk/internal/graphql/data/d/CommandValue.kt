/*
 * Exposes the object type NGPProfileSwitchFailure through ParseError() on the companion field
 * NoConnectionError, which is how ContextType adds it to its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CommandValue {
  class NetworkError internal constructor() {
    fun ParseError(): ObjectType = type
  }

  companion object {
    @JvmField
    val NoConnectionError: NetworkError = NetworkError()

    private val type: ObjectType = ObjectType(name = "NGPProfileSwitchFailure")
  }
}
