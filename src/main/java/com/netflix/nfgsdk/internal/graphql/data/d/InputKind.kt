/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPProgress_Slot, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class InputKind {
  companion object ParseError {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPProgress_Slot")
  }
}
