/*
 * Provides the Apollo ObjectType descriptor for PageInfo through the companion's NetworkError()
 * method.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UserInput {
  companion object NetworkError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("PageInfo")
  }
}
