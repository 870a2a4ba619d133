/*
 * Maps the GraphQL custom scalar Uri to kotlin.Any, so its values reach Kotlin typed only as Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.CustomScalarType

class PushNotificationDismissed {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Uri",
      className =
          "kotlin.Any"
      )
  }
}
