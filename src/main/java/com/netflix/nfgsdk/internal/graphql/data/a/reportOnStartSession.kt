/*
 * Builds the field selections for the upiSetHandle mutation, which sends the handle variable.
 * Success returns the handle object with its optional full handle. Three error types, validation,
 * moderation and unavailable, share one selection list: __typename plus an alert read through the
 * alert-dialog fields. The single typenameField instance is reused wherever a __typename is
 * needed.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Event
import com.netflix.nfgsdk.internal.graphql.data.d.PushNotificationAcknowledged
import com.netflix.nfgsdk.internal.graphql.data.d.Request
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.AlertFields

// Selections for upiSetHandle.
object reportOnStartSession {
  /**
   * Declared first because the lists below refer to it and object properties initialize top to
   * bottom.
   */
  private val typenameField: CompiledSelection =
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build()

  private val alertSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "AlertDialog", possibleTypes = listOf("AlertDialog"))
          .selections(AlertFields.selections()).build()
  )

  /**
   * Shared by all three error fragments, so a change here alters what each error response reads.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
      typenameField,
      CompiledField.Builder(name = "alert", type = Request.type).selections(alertSelections).build()
  )

  /**
   * The leading typenameField lets the parser choose among the four fragments by the response's
   * __typename.
   */
  private val upiSetHandleSelections: List<CompiledSelection> = listOf(
      typenameField,
      CompiledFragment.Builder(typeCondition = "UPISetHandleSuccess", possibleTypes = listOf("UPISetHandleSuccess"))
          .selections(listOf(
              CompiledField.Builder(name = "handle", type = Event.NoConnectionError.NetworkError()).selections(listOf(
                  typenameField,
                  CompiledField.Builder(name = "fullHandle", type = canSendEvent.NetworkError.JSONException()).build()
              )).build()
          )).build(),
      CompiledFragment.Builder(typeCondition = "UPIHandleValidationError", possibleTypes = listOf("UPIHandleValidationError"))
          .selections(errorSelections).build(),
      CompiledFragment.Builder(typeCondition = "UPIHandleModerationError", possibleTypes = listOf("UPIHandleModerationError"))
          .selections(errorSelections).build(),
      CompiledFragment.Builder(typeCondition = "UPIHandleUnavailableError", possibleTypes = listOf("UPIHandleUnavailableError"))
          .selections(errorSelections).build()
  )

  /**
   * The handle argument is bound to the operation variable of the same name.
   */
  private val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "upiSetHandle", type = PushNotificationAcknowledged.type)
          .arguments(listOf(CompiledArgument(name = "handle", value = CompiledVariable("handle"))))
          .selections(upiSetHandleSelections).build()
  )

  /**
   * Returns the same prebuilt list on each call.
   */
  fun NetworkError(): List<CompiledSelection> = root
}
