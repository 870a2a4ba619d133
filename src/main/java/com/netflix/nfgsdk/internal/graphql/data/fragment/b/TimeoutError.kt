/*
 * Builds, as a tree of Apollo compiled selections, the shape of a record with ids, a name, three
 * boolean-style flags, a language, an avatar, a public identity with its handle, and a public
 * identity configuration that branches on its concrete type. Leaf lists are declared first and
 * referenced by the lists above them, ending in the root list that selections() returns. Apollo's
 * normalized cache walks such a tree to split a response into records and to read them back, so
 * the names and nesting here decide which response keys are stored and read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.Event
import com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.d.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.d.LastAppCrashed
import com.netflix.nfgsdk.internal.graphql.data.d.Logger
import com.netflix.nfgsdk.internal.graphql.data.d.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.d.eventAdded

object TimeoutError {
  /**
   * Leaf selection for the avatar field: only its url is kept.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = canSendEvent.NetworkError.JSONException()
      ).build()
  )

  private val fullHandleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * The nested handle object stores only fullHandle; fullHandleSelections must stay declared above
   * this list, because object properties initialise top to bottom and a list declared later would
   * still be null when read here.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "handle",
          type = Event.NoConnectionError.NetworkError()
      )
      .selections(fullHandleSelections)
      .build()
  )

  /**
   * Fields read only when the handle configuration's __typename is UPIHandleConfiguration;
   * isHandleRequired is the only one marked notNull, so the other three may be null in a response.
   */
  private val handleConstraintSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "handleMinLength",
          type = eventAdded.ParseError.AuthFailureError()
      ).build(),
      CompiledField.Builder(
          name = "handleMaxLength",
          type = eventAdded.ParseError.AuthFailureError()
      ).build(),
      CompiledField.Builder(
          name = "handlePattern",
          type = canSendEvent.NetworkError.JSONException()
      ).build(),
      CompiledField.Builder(
          name = "isHandleRequired",
          type = ExtLogger.NoConnectionError.NetworkError().notNull()
      ).build()
  )

  private val reasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "reason",
          type = canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * __typename comes first and is non-null because each CompiledFragment below applies only when
   * that value is in its possibleTypes; for example, a FeatureConfigurationUnavailable object
   * yields __typename and reason, while a UPIHandleConfiguration object yields __typename plus the
   * four constraint fields.
   */
  private val handleConfigurationSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIHandleConfiguration",
          possibleTypes = listOf(
              "UPIHandleConfiguration"
          )
      )
      .selections(handleConstraintSelections)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "FeatureConfigurationUnavailable",
          possibleTypes = listOf(
              "FeatureConfigurationUnavailable"
          )
      )
      .selections(reasonSelections)
      .build()
  )

  /**
   * Wraps the type-switched selections in the handleConfiguration field, which is reached only
   * through the UPIConfiguration branch of upiSelections.
   */
  private val handleConfigurationField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "handleConfiguration",
          type = LastAppCrashed.NetworkError.NetworkError()
      )
      .selections(handleConfigurationSelections)
      .build()
  )

  /**
   * A separate list holding the same single reason field as reasonSelections, used by the
   * FeatureUnavailable branch below.
   */
  private val errorReasonSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "reason",
          type = canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * Same pattern one level up: a UPIConfiguration object descends into handleConfiguration, a
   * FeatureUnavailable object yields only reason, and any other __typename keeps just __typename.
   */
  private val upiSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "UPIConfiguration",
          possibleTypes = listOf(
              "UPIConfiguration"
          )
      )
      .selections(handleConfigurationField)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "FeatureUnavailable",
          possibleTypes = listOf(
              "FeatureUnavailable"
          )
      )
      .selections(errorReasonSelections)
      .build()
  )

  /**
   * Root selection set; guid and userId are the only non-null fields. avatar takes a dimension
   * argument bound to the operation variable avatarDimension, so the cache resolves it from the
   * variables in use and stores avatars fetched at different dimensions under distinct field keys.
   */
  private val timeoutErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "guid",
          type = Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId",
          type = Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = canSendEvent.NetworkError.JSONException()
      ).build(),
      CompiledField.Builder(
          name = "isAccountOwner",
          type = ExtLogger.NoConnectionError.NetworkError()
      ).build(),
      CompiledField.Builder(
          name = "isKids",
          type = ExtLogger.NoConnectionError.NetworkError()
      ).build(),
      CompiledField.Builder(
          name = "isPinLocked",
          type = ExtLogger.NoConnectionError.NetworkError()
      ).build(),
      CompiledField.Builder(
          name = "primaryLanguage",
          type = canSendEvent.NetworkError.JSONException()
      ).build(),
      CompiledField.Builder(
          name = "avatar",
          type = com.netflix.nfgsdk.internal.graphql.data.d.reinitForVppa.NetworkError.ParseError()
      )
      .arguments(listOf(
        CompiledArgument(
          name = "dimension",
          value = CompiledVariable("avatarDimension")
        )
      ))
      .selections(urlSelections)
      .build(),
      CompiledField.Builder(
          name = "publicIdentity",
          type = GameSdkVersion.NetworkError.JSONException()
      )
      .selections(handleSelections)
      .build(),
      CompiledField.Builder(
          name = "publicIdentityConfiguration",
          type = SimpleOperation.NetworkError.JSONException()
      )
      .selections(upiSelections)
      .build()
  )

  /**
   * Returns the root list; every call returns the same instance, built once when the object is
   * first used.
   */
  fun selections(): List<CompiledSelection> = timeoutErrorSelections
}
