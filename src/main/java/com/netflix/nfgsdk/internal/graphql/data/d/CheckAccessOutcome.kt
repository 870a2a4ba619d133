/*
 * Describes the NGPCheckAccessOutcome union for Apollo, with its two member types read from the
 * logEvent and logPriorityEvent companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class addPendingContexts {
  companion object NetworkError {
    fun ParseError(): UnionType = type

    private val type: UnionType = UnionType("NGPCheckAccessOutcome", logEvent.NoConnectionError(),
        logPriorityEvent.NoConnectionError())
  }
}
