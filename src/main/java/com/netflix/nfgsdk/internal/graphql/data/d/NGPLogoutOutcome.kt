package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLogoutOutcome {
  companion object {
    /**
     * Union NGPLogoutOutcome; its members are the two objects passed after the name.
     */
    val type: UnionType = UnionType("NGPLogoutOutcome", debug.ParseError.NoConnectionError(),
        `Platform$PlatformImpl`.AuthFailureError.NetworkError())
  }
}
