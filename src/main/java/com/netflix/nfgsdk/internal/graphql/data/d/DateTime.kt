package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    fun type(): CustomScalarType = customScalarType

    /**
     * Maps the DateTime scalar to kotlin.Any, so callers receive values without a specific type.
     */
    private val customScalarType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
