/*
 * Describes the compiled response shape of ngpProgress_slots, a field with no arguments that
 * returns slots. Each slot carries a slotClientId and a currentSnapshot reduced to its id. The
 * nested lists are declared before the root because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.InputKind
import com.netflix.nfgsdk.internal.graphql.data.d.trackingInfo

internal object start {
  private val idSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build()
  )

  private val slotSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "slotClientId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "currentSnapshot",
      type = trackingInfo.NoConnectionError.AuthFailureError().notNull()
      ).selections(idSelections).build()
  )

  /**
   * notNull().list().notNull() makes both the list and each element non-null, so a null at either
   * level breaks the declared shape. Java sees this list through a static getter named
   * AuthFailureError.
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val AuthFailureError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "ngpProgress_slots",
      type = InputKind.ParseError.ParseError().notNull().list().notNull()
      )
      .selections(slotSelections)
      .build()
  )
}
