package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class UpiConfigurationOutcome {
  companion object {
    /**
     * Configuration outcome is either a configuration or its unavailability marker.
     */
    val type: UnionType = UnionType("UPIConfigurationOutcome", UpiConfiguration.type,
        UpiConfigurationUnavailable.type)
  }
}
