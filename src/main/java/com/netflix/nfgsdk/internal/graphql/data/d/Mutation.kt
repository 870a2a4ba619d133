/*
 * Holds the Apollo ObjectType descriptor for the GraphQL Mutation root type, returned by
 * JSONException() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class removeIfExclusiveContext {
  companion object NetworkError {
    fun JSONException(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("Mutation")
  }
}
