/*
 * Declares the GraphQL object type NGPStat_ArchivedStatDefinitionError as one shared companion
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ScreenResolution {
  companion object {
    val type: ObjectType = ObjectType("NGPStat_ArchivedStatDefinitionError")
  }
}
