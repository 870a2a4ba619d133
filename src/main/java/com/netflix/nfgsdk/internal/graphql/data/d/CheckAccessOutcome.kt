package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class CheckAccessOutcome {
  companion object {
    /**
     * Access check resolves only to a grant or a denial error.
     */
    val type: UnionType = UnionType("NGPCheckAccessOutcome", NGPAccessGrant.type,
        NGPAccessDeniedError.type)
  }
}
