package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class StatValueOutcome {
  companion object {
    /**
     * Stat value lookups resolve only to success or one of two error types.
     */
    val type: UnionType = UnionType("NGPStat_StatValueOutcome", StatValueSuccess.type,
        UnknownStatDefinitionError.type, StatValueNotFoundError.type)
  }
}
