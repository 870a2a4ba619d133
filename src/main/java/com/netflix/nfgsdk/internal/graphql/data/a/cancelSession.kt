/*
 * Builds the field selections for the upiHandleAvailability query, which takes the handle variable
 * and answers with one of two result types. The available type carries a localized description
 * read through the shared value fields. The unavailable error carries an alert read through the
 * alert-dialog fields. Each object level asks for __typename so the response parser can tell which
 * fragment applies, and the lists are built once, inner ones first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.d.Request
import com.netflix.nfgsdk.internal.graphql.data.d.addContext
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.AlertFields

// Selections for upiHandleAvailability.
object cancelSession {
  /**
   * Declared before availabilitySelections because object properties initialize top to bottom; a
   * later declaration would still be null when the outer list is built.
   */
  private val localizedDescriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("NGPLocalizedString"))
          .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.Request.ValueFields.selections()).build()
  )

  private val alertSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
          .selections(AlertFields.selections()).build()
  )

  /**
   * A given response matches only one of the two fragments, chosen by its __typename.
   */
  private val availabilitySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "UPIHandleAvailable", possibleTypes = listOf("UPIHandleAvailable"))
          .selections(listOf(
              CompiledField.Builder(name = "localizedDescription", type = addContext.AuthFailureError.NetworkError())
                  .selections(localizedDescriptionSelections).build()
          )).build(),
      CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
          .selections(listOf(
              CompiledField.Builder(name = "alert", type = Request.type).selections(alertSelections).build()
          )).build()
  )

  /**
   * The handle argument refers to the operation variable by name, so its value comes from the
   * variables written at request time.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "upiHandleAvailability", type = AppHeartbeat.AuthFailureError.AuthFailureError())
          .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
          .selections(availabilitySelections).build()
  )

  fun ParseError(): List<CompiledSelection> = root
}
