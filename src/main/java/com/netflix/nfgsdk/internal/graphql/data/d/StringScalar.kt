/*
 * Maps the GraphQL String custom scalar to kotlin.String for Apollo, exposed through the
 * companion's JSONException() accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class canSendEvent {
  companion object NetworkError {
    fun JSONException(): CustomScalarType = type

    private val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
