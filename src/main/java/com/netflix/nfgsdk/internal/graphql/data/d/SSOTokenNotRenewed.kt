package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class SSOTokenNotRenewed {
  companion object {
    /**
     * Unprefixed schema name; responses are matched against this exact string.
     */
    val type: ObjectType = ObjectType("SSOTokenNotRenewed")
  }
}
