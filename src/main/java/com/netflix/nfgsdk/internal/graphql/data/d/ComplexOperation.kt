package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

// The reason of SSOTokenNotRenewed: the values user/a/Request.kt's renewSsoTokenStatus names; any other reads as UNKNOWN__.
enum class ComplexOperation(private val rawValue: String) {
  TOKEN_ACTIVE("TOKEN_ACTIVE"),
  TOKEN_INVALID("TOKEN_INVALID"),
  UNKNOWN__("UNKNOWN__");

  fun JSONException(): String = rawValue

  companion object NetworkError {
    private val type: EnumType = EnumType("SSOTokenNotRenewedReason")

    fun JSONException(): EnumType = type

    fun ParseError(rawValue: String): ComplexOperation = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
