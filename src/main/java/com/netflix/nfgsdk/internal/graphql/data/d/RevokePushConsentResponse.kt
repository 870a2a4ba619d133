/*
 * Provides one shared ObjectType for RevokePushConsentResponse, with no interfaces, through
 * ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getNumberOfEvents {
  companion object AuthFailureError {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType("RevokePushConsentResponse")
  }
}
