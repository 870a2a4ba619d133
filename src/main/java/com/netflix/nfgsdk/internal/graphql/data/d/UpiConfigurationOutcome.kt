/*
 * Declares the UPIConfigurationOutcome union for Apollo, listing Operation's type and the
 * descriptor from FeatureUnavailable.type() as its members.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class SimpleOperation {
  companion object NetworkError {
    fun JSONException(): UnionType = type

    private val type: UnionType = UnionType("UPIConfigurationOutcome", Operation.type,
        FeatureUnavailable.type())
  }
}
