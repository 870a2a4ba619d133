/*
 * Holds one shared Apollo CustomScalarType for the GraphQL "Int" scalar, which AuthFailureError
 * returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class eventAdded {
  companion object ParseError {
    fun AuthFailureError(): CustomScalarType = type

    private val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
