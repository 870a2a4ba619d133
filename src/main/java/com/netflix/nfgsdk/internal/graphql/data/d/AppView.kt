/*
 * Builds the union type NGPProgress_DeleteSlotOutcome from four member types supplied by other
 * classes' shared instances. It returns the union from AuthFailureError() on the companion field
 * JSONException.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class AppView {
  class AuthFailureError internal constructor() {
    fun AuthFailureError(): UnionType = type
  }

  companion object {
    @JvmField
    val JSONException: AuthFailureError = AuthFailureError()

    private val type: UnionType = UnionType(
      "NGPProgress_DeleteSlotOutcome",
      addStringToJson.NetworkError.AuthFailureError(),
      Exclusive.ParseError.AuthFailureError(),
      JsonSerializer.NoConnectionError.AuthFailureError(),
      ProfileSettings.ParseError.JSONException()
    )
  }
}
