/*
 * Declares the NGPStat_StatValueOutcome union, whose members are StatValueSuccess,
 * UnknownStatDefinitionError and the type held by Severed.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class SeveredForVppa {
  companion object ParseError {
    fun JSONException(): UnionType = type

    private val type: UnionType = UnionType("NGPStat_StatValueOutcome", StatValueSuccess.type,
        UnknownStatDefinitionError.type, Severed.type)
  }
}
