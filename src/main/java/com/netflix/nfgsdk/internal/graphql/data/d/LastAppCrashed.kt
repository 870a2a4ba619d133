/*
 * Describes the GraphQL union UPIHandleConfigurationOutcome for Apollo, with the object from
 * DebugEvent's companion accessor and FeatureConfigurationUnavailable.type as its members.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

public class LastAppCrashed {
  companion object NetworkError {
    fun NetworkError(): UnionType = type

    private val type: UnionType = UnionType("UPIHandleConfigurationOutcome", DebugEvent.NoConnectionError.JSONException(), FeatureConfigurationUnavailable.type)
  }
}
