/*
 * Exposes the Apollo ObjectType for SSOTokenNotRenewed through the companion's NetworkError()
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class addItself {
  companion object JSONException {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("SSOTokenNotRenewed")
  }
}
