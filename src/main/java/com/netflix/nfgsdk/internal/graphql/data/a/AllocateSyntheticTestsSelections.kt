/*
 * Holds the compiled selections for allocateSyntheticTests. The field is called with the appData
 * variable as its payload argument and returns a list whose items are each read for testId and
 * cell. AuthFailureError hands out the outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.LoggingEnvelope

object JSONException {
  /**
   * testId and cell share one scalar type, and both are marked non-null.
   */
  private val testAndCellSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "testId",
          type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "cell",
          type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError().notNull()
      ).build()
  )

  /**
   * notNull() is applied to the element type before list(), so the elements are non-null while the
   * list itself may be null.
   */
  private val appDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "allocateSyntheticTests",
          type = (LoggingEnvelope.ParseError.NetworkError().notNull()).list()
      ).arguments(listOf(
          CompiledArgument(
              name = "payload",
              value = CompiledVariable("appData")
          )
      )).selections(testAndCellSelections).build()
  )

  @JvmStatic
  fun AuthFailureError(): List<CompiledSelection> = appDataSelections
}
