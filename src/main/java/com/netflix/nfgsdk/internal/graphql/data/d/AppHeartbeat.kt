/*
 * Builds the union type UPIHandleAvailabilityOutcome from three member types taken from other
 * classes' shared instances, among them UPIHandleUnavailable from DiscreteEventTracked. It returns
 * the union from AuthFailureError() on the companion field of the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class AppHeartbeat {
  class NoConnectionError internal constructor() {
    fun AuthFailureError(): UnionType = type
  }

  companion object {
    @JvmField
    val AuthFailureError: NoConnectionError = NoConnectionError()

    private val type: UnionType = UnionType(
      "UPIHandleAvailabilityOutcome",
      getTimeInMs.JSONException.AuthFailureError(),
      DiscreteEventTracked.AuthFailureError.ParseError(),
      ExceptionOccurred.NoConnectionError.NetworkError()
    )
  }
}
