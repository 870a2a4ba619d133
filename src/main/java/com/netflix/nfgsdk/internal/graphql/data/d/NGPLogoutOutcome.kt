/*
 * Builds the NGPLogoutOutcome union from the two ObjectTypes that debug.ParseError and
 * Platform.PlatformImpl.AuthFailureError return, and hands it out through ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class error {
  companion object NetworkError {
    fun ParseError(): UnionType = type

    private val type: UnionType = UnionType("NGPLogoutOutcome", debug.ParseError.NoConnectionError(),
        Platform.PlatformImpl.AuthFailureError.NetworkError())
  }
}
