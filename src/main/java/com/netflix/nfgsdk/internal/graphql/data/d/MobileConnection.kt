package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

/**
 * Union NGPSSOLoginOutcome. A value is either NGPSSOLoginSuccess (Esn.JSONException.JSONException()) or the member in
 * CLContext.JSONException.AuthFailureError().
 */
public class MobileConnection {
  companion object ParseError {
    fun NetworkError(): UnionType = type

    private val type: UnionType = UnionType("NGPSSOLoginOutcome", Esn.JSONException.JSONException(), CLContext.JSONException.AuthFailureError())
  }
}
