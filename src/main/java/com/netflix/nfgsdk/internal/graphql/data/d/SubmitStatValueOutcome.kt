package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class SubmitStatValueOutcome {
  companion object {
    /**
     * Submitting a stat yields success, an unknown definition, or invalid value.
     */
    val type: UnionType = UnionType("NGPStat_SubmitStatValueOutcome", SubmitStatValueSuccess.type,
        UnknownStatDefinitionError.type, InvalidStatValueError.type)
  }
}
