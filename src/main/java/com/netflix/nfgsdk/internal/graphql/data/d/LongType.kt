package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class LongType {
  companion object {
    /**
     * Long is declared with Kotlin type kotlin.Any, not kotlin.Long.
     */
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Any")
  }
}
