/*
 * Describes the achievements response: one root list field with no arguments, whose elements are
 * resolved through an NGPAchievement fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Selections for the list of achievements.
public object ParseError {
  /**
   * These are the selections for each element. The achievement fields come from the shared list
   * fragment.b.ParseError.JSONException and apply only when __typename is NGPAchievement.
   */
  private val achievementSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement",
          possibleTypes = listOf("NGPAchievement")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.b.ParseError.JSONException
      ).build()
  )

  /**
   * The wrappers apply from the inside out: notNull() on the element, then list(), then notNull()
   * again. The result is a non-null list of non-null elements, [T!]! in schema notation.
   */
  public val ParseError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpAchievements",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.handleExclusiveSession.AuthFailureError.ParseError()).notNull().list().notNull()
      ).selections(achievementSelections).build()
  )
}
