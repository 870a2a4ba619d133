package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class IntType {
  companion object {
    /**
     * Maps the GraphQL scalar Int onto kotlin.Int.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
