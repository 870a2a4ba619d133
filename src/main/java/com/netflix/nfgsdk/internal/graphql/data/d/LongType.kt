/*
 * Returns one shared Apollo CustomScalarType that declares the GraphQL "Long" scalar with the
 * Kotlin class name given here.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class getSession {
  companion object AuthFailureError {
    fun AuthFailureError(): CustomScalarType = type

    private val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any")
  }
}
