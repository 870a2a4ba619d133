/*
 * Holds the NGPAchievement_MarkAsReadSuccess ObjectType, which cancelSession lists as a member of
 * its MarkAsReadOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class dumpSession {
  companion object JSONException {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAchievement_MarkAsReadSuccess")
  }
}
