/*
 * Exposes the object type RegisterPushConsentResponse through the companion field
 * AuthFailureError, whose ParseError() method returns the single stored type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class CompactConsolidatedLoggingEnvelope {
  class ParseError internal constructor() {
    fun ParseError(): ObjectType = type
  }

  companion object {
    @JvmField
    val AuthFailureError: ParseError = ParseError()

    private val type: ObjectType = ObjectType(name = "RegisterPushConsentResponse")
  }
}
