/*
 * Exposes the object type AcquisitionTextInputConfiguration through the companion field
 * ParseError, whose ParseError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class AuthFailureError {
  class NetworkError internal constructor() {
    fun ParseError(): ObjectType = type
  }

  companion object {
    @JvmField
    val ParseError: NetworkError = NetworkError()

    private val type: ObjectType = ObjectType(name = "AcquisitionTextInputConfiguration")
  }
}
