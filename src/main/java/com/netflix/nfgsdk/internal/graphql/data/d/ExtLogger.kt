/*
 * Maps the GraphQL scalar Boolean to kotlin.Boolean through an Apollo CustomScalarType descriptor
 * that the companion exposes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

public class ExtLogger {
  companion object NoConnectionError {
    fun NetworkError(): CustomScalarType = type

    private val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
