/*
 * Exposes the NGPStat_StatValueSuccess ObjectType, a member of the StatValueOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class StatValueSuccess {
  companion object {
    val type: ObjectType = ObjectType("NGPStat_StatValueSuccess")
  }
}
