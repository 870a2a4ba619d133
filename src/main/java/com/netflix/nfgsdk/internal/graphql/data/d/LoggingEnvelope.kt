/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object TestAllocation, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class LoggingEnvelope {
  companion object ParseError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("TestAllocation")
  }
}
