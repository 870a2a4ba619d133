/*
 * Exposes the NGPStat_UnknownStatDefinitionError ObjectType, which both the StatValueOutcome and
 * SubmitStatValueOutcome unions share.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UnknownStatDefinitionError {
  companion object {
    val type: ObjectType = ObjectType("NGPStat_UnknownStatDefinitionError")
  }
}
