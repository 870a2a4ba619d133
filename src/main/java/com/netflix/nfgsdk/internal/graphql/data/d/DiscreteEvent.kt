/*
 * Exposes the interface type UPIHandleError through the companion field NoConnectionError, whose
 * AuthFailureError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class DiscreteEvent {
  class AuthFailureError internal constructor() {
    fun AuthFailureError(): InterfaceType = type
  }

  companion object {
    @JvmField
    val NoConnectionError: AuthFailureError = AuthFailureError()

    private val type: InterfaceType = InterfaceType(name = "UPIHandleError")
  }
}
