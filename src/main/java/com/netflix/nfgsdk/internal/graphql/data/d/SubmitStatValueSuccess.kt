/*
 * Exposes the NGPStat_SubmitStatValueSuccess ObjectType that SubmitStatValueOutcome lists as a
 * member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class SubmitStatValueSuccess {
  companion object {
    val type: ObjectType = ObjectType("NGPStat_SubmitStatValueSuccess")
  }
}
