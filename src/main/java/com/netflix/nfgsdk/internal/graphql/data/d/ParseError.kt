/*
 * Keeps the GraphQL object type AcquisitionLoginConfiguration, returned by the companion's
 * JSONException().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ParseError {
  companion object ParseError_3 {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
