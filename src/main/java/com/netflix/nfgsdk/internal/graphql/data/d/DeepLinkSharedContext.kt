/*
 * Builds the union type NGPPublicUserOutcome from three member types supplied by other classes'
 * shared instances. It returns the union from JSONException() on the companion field NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class DeepLinkSharedContext {
  class ParseError internal constructor() {
    fun JSONException(): UnionType = type
  }

  companion object {
    @JvmField
    val NetworkError: ParseError = ParseError()

    private val type: UnionType = UnionType(
      "NGPPublicUserOutcome",
      LoggingSource.NetworkError.JSONException(),
      prepareForSending.NetworkError.NoConnectionError(),
      Tracked.JSONException.NoConnectionError()
    )
  }
}
