package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class StringScalar {
  companion object {
    /**
     * Maps the schema String scalar onto kotlin.String for adapters.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
