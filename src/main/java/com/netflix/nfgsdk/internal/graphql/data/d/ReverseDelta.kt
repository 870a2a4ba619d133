package com.netflix.nfgsdk.internal.graphql.data.d

// The schema enum TokenScope, sent as the scope of createAutoLoginToken.
enum class ReverseDelta(val rawValue: String) {
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),
  UNKNOWN__("UNKNOWN__"),
}
