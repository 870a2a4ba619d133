/*
 * Builds the union type NGPProfileSwitchOutcome from three members, including
 * NGPProfileSwitchFailure from CommandValue. It returns the union from NetworkError() on the
 * companion field NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class ContextType {
  class ParseError internal constructor() {
    fun NetworkError(): UnionType = type
  }

  companion object {
    @JvmField
    val NoConnectionError: ParseError = ParseError()

    private val type: UnionType = UnionType(
      "NGPProfileSwitchOutcome",
      CommandValue.NoConnectionError.ParseError(),
      getSchemaVersion.AuthFailureError.ParseError(),
      addContextType.AuthFailureError.NoConnectionError()
    )
  }
}
