package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

class Platform {
  companion object {
    val type: ObjectType = ObjectType("NGPLeaderboard_Entry")
  }

  class ErrorReporter {
    companion object {
      val type: ObjectType = ObjectType("NGPLimitsExceededError")
    }
  }

  class LocalLogger {
    companion object {
      /**
       * The union lists its member types in order; ErrorReporter.type is one of them.
       */
      val type: UnionType = UnionType(
        "NGPLimitsResult",
        reInit.AuthFailureError.AuthFailureError(),
        ErrorReporter.type)
    }
  }

  class PlatformImpl {
    companion object {
      val type: ObjectType = ObjectType("NGPLogoutFailure")
    }
  }
}
