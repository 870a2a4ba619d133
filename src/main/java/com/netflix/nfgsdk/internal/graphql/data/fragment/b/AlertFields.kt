/*
 * Describes the alertFields fragment as compiled selections. Two shared sub-lists are built first
 * and then reused: localizedStringSelections under title, message and each label, and
 * labelSelections under both actions. A change to either list therefore reaches every field that
 * uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.ServerError
import com.netflix.nfgsdk.internal.graphql.data.d.addContext
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent

// Selections of the alertFields fragment: each localized text is read through localizedStringFields.
object AlertFields {
  /**
   * __typename is required, and the LocalizedString fragment applies only to the possible type
   * NGPLocalizedString, taking its fields from Request.ValueFields.
   */
  private val localizedStringSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type = canSendEvent.NetworkError.JSONException().notNull()).build(),
      CompiledFragment.Builder(typeCondition = "LocalizedString", possibleTypes = listOf("NGPLocalizedString"))
          .selections(Request.ValueFields.selections()).build()
  )

  /**
   * These three vals must stay in this order: an object initializes its properties top to bottom,
   * and each initializer reads the ones above it.
   */
  private val labelSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "label", type = addContext.AuthFailureError.NetworkError())
          .selections(localizedStringSelections).build()
  )

  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "title", type = addContext.AuthFailureError.NetworkError())
          .selections(localizedStringSelections).build(),
      CompiledField.Builder(name = "message", type = addContext.AuthFailureError.NetworkError())
          .selections(localizedStringSelections).build(),
      CompiledField.Builder(name = "errorCode", type = canSendEvent.NetworkError.JSONException()).build(),
      CompiledField.Builder(name = "dismissAction", type = ServerError.type).selections(labelSelections).build(),
      CompiledField.Builder(name = "secondaryAction", type = ServerError.type).selections(labelSelections).build()
  )

  /**
   * Returns the same list instance on every call.
   */
  fun selections(): List<CompiledSelection> = fields
}
