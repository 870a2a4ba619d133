/*
 * Exposes a single Apollo custom scalar descriptor that maps the GraphQL DateTime scalar to
 * kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class send {
  companion object NetworkError {
    fun ParseError(): CustomScalarType = customScalarType

    private val customScalarType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
