package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

/**
 * Union UPIHandleConfigurationOutcome. A value resolves to one of the two member types listed.
 */
public class LastAppCrashed {
  public companion object {
    public val type: UnionType = UnionType("UPIHandleConfigurationOutcome", DebugEvent.type, VolleyError.type)
  }
}
