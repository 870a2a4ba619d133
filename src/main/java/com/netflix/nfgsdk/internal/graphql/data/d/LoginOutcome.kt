package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class LoginOutcome {
  companion object {
    /**
     * Union of three member types, each supplied by a call below.
     */
    val type: UnionType = UnionType("LoginOutcome", shouldSample.JSONException.AuthFailureError(),
        start.NetworkError.JSONException(), NetworkConnection.ParseError.JSONException())
  }
}
