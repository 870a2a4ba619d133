package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    fun type(): ObjectType = objectType

    /**
     * The name of the root mutation type, which must match the schema.
     */
    private val objectType: ObjectType = ObjectType("Mutation")
  }
}
