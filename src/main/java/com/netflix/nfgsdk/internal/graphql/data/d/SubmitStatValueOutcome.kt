/*
 * Declares the NGPStat_SubmitStatValueOutcome union over SubmitStatValueSuccess,
 * UnknownStatDefinitionError and ScreenResolution's type, and shares UnknownStatDefinitionError
 * with the StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class TimeZone {
  companion object NoConnectionError {
    fun NetworkError(): UnionType = type

    private val type: UnionType = UnionType("NGPStat_SubmitStatValueOutcome", SubmitStatValueSuccess.type,
        UnknownStatDefinitionError.type, ScreenResolution.type)
  }
}
