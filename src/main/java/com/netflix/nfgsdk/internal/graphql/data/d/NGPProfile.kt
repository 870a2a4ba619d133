/*
 * Keeps one shared ObjectType for NGPProfile, with no interfaces, returned by ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getSchemaVersion {
  companion object AuthFailureError {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPProfile")
  }
}
