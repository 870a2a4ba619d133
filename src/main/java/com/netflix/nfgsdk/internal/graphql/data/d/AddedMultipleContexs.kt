/*
 * Exposes the schema object type named Query through the companion field NoConnectionError, whose
 * AuthFailureError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class AddedMultipleContexs {
  class AuthFailureError internal constructor() {
    fun AuthFailureError(): ObjectType = type
  }

  companion object {
    @JvmField
    val NoConnectionError: AuthFailureError = AuthFailureError()

    private val type: ObjectType = ObjectType(name = "Query")
  }
}
