/*
 * Declares the NGPAchievement_Status union as an Apollo UnionType whose two members come from
 * other descriptor holders' companion accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class AchievementStatus {
  companion object {
    val type: UnionType = UnionType("NGPAchievement_Status", `$values`.AuthFailureError.NetworkError(),
        reportOnStartSession.AuthFailureError.JSONException())
  }
}
