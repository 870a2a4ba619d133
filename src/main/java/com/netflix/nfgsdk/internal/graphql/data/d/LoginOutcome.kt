/*
 * Builds one shared Apollo UnionType named LoginOutcome with three possible object types, one from
 * each of the three companion calls listed, and returns it through NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class init {
  companion object AuthFailureError {
    fun NetworkError(): UnionType = type

    private val type: UnionType = UnionType("LoginOutcome", shouldSample.JSONException.AuthFailureError(),
        start.NetworkError.JSONException(), NetworkConnection.ParseError.JSONException())
  }
}
