/*
 * Defines the GraphQL union UPISetHandleOutcome over four member object types, in the order
 * listed, each read from another class's companion when this companion is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class PushNotificationAcknowledged {
  companion object {
    val type: UnionType = UnionType(
      name = "UPISetHandleOutcome",
      LoggerInitialized.NoConnectionError.NetworkError(),
      getEventMostDerivedType.NetworkError.NoConnectionError(),
      ExceptionOccurred.NoConnectionError.NetworkError(),
      LocalNotificationScheduled.NoConnectionError.NoConnectionError())
  }
}
