package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class MarkAsReadSuccess {
  companion object {
    /**
     * Success member of the mark-as-read outcome union.
     */
    val type: ObjectType = ObjectType("NGPAchievement_MarkAsReadSuccess")
  }
}
