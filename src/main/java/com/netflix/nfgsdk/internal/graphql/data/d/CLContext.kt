/*
 * Exposes the object type NGPSSOLoginFailure through the companion field JSONException, whose
 * AuthFailureError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CLContext {
  class AuthFailureError internal constructor() {
    fun AuthFailureError(): ObjectType = type
  }

  companion object {
    @JvmField
    val JSONException: AuthFailureError = AuthFailureError()

    private val type: ObjectType = ObjectType(name = "NGPSSOLoginFailure")
  }
}
