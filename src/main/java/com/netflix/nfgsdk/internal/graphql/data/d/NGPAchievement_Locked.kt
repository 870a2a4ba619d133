package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_Locked {
  companion object {
    fun type(): ObjectType = objectType

    /**
     * Responses are matched by this name, so it must equal the schema type.
     */
    private val objectType: ObjectType = ObjectType("NGPAchievement_Locked")
  }
}
