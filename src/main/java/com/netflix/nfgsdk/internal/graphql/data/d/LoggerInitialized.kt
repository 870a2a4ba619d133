/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object UPISetHandleSuccess, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class LoggerInitialized {
  companion object NoConnectionError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("UPISetHandleSuccess")
  }
}
