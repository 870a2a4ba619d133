package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.LoggingEnvelope

object AllocateSyntheticTestsSelections {
  private val testAndCellSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "testId",
          type = CompiledGraphQL._notNull(com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError())
      ).build(),
      CompiledField.Builder(
          name = "cell",
          type = CompiledGraphQL._notNull(com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError())
      ).build()
  )

  private val appDataSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "allocateSyntheticTests",
          type = CompiledGraphQL._list(CompiledGraphQL._notNull(LoggingEnvelope.ParseError.NetworkError()))
      ).arguments(listOf(
          CompiledArgument(
              name = "payload",
              value = CompiledVariable("appData")
          )
      )).selections(testAndCellSelections).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = appDataSelections
}
