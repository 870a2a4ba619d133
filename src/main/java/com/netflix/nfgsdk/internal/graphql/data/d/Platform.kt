/*
 * Groups four GraphQL type definitions, each kept private in a companion object and handed out by
 * one accessor. Callers reach them as Platform.AuthFailureError() or through a nested class's
 * companion, and LocalLogger's union reads its members from other companions when it is first
 * loaded.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

class Platform {
  companion object AuthFailureError {
    fun AuthFailureError(): ObjectType = type
    private val type: ObjectType = ObjectType("NGPLeaderboard_Entry")
  }

  class ErrorReporter {
    companion object {
      fun ParseError(): ObjectType = type
      private val type: ObjectType = ObjectType("NGPLimitsExceededError")
    }
  }

  class LocalLogger {
    companion object JSONException {
      fun JSONException(): UnionType = type
      /**
       * The union lists its member types in order; ErrorReporter is one of them.
       */
      private val type: UnionType = UnionType(
        "NGPLimitsResult",
        reInit.AuthFailureError.AuthFailureError(),
        ErrorReporter.ParseError())
    }
  }

  /**
   * This companion shares the name AuthFailureError with the outer one, so inside Platform the
   * nested one must be qualified through PlatformImpl.
   */
  class PlatformImpl {
    companion object AuthFailureError {
      fun NetworkError(): ObjectType = type
      private val type: ObjectType = ObjectType("NGPLogoutFailure")
    }
  }
}
