/*
 * Exposes the Apollo ObjectType descriptor for the FeatureConfigurationUnavailable schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class FeatureConfigurationUnavailable {
  companion object {
    val type: ObjectType = ObjectType("FeatureConfigurationUnavailable")
  }
}
