/*
 * Holds a single Apollo ObjectType descriptor named Image, created once and returned by
 * ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class reinitForVppa {
  companion object NetworkError {
    fun ParseError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("Image")
  }
}
