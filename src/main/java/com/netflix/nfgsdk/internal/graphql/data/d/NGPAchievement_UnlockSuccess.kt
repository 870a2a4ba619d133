/*
 * Offers one shared Apollo ObjectType for NGPAchievement_UnlockSuccess, with no interfaces,
 * through AuthFailureError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getAllSnapshotsToSend {
  companion object AuthFailureError {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAchievement_UnlockSuccess")
  }
}
