/*
 * Exposes the object type NGPProgress_SaveSlotSuccess through the companion field NetworkError,
 * whose NoConnectionError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Data {
  class NoConnectionError internal constructor() {
    fun NoConnectionError(): ObjectType = type
  }

  companion object {
    @JvmField
    val NetworkError: NoConnectionError = NoConnectionError()

    private val type: ObjectType = ObjectType(name = "NGPProgress_SaveSlotSuccess")
  }
}
