/*
 * Offers the GraphQL object type SSOTokenRenewed through the companion's NoConnectionError()
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class RemovedContext {
  companion object JSONException {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("SSOTokenRenewed")
  }
}
