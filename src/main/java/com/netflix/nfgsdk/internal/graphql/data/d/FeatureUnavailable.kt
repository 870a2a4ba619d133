/*
 * Holds one shared Apollo ObjectType descriptor for the FeatureUnavailable GraphQL type, returned
 * by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class FeatureUnavailable {
  companion object {
    fun type(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("FeatureUnavailable")
  }
}
