/*
 * Holds one Apollo ObjectType descriptor for the NGPAchievement_Definition GraphQL type, created
 * once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_Definition {
  companion object {
    fun type(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPAchievement_Definition")
  }
}
