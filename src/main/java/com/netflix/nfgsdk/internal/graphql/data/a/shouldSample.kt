/*
 * Describes, as Apollo compiled selections, the response shape of the ngpPublicUsers field, which
 * takes a userIds variable and returns a list whose entries resolve to one of three result types.
 * The private lists build the tree from the bottom up: first the leaf field lists, then the
 * objects that nest them, then the three type-conditioned fragments, and last the public root.
 * Each list is referenced by a list declared after it, so declaration order matters. Kotlin
 * initializes object properties top to bottom, so moving a list below the list that uses it would
 * pass null into the builder during class initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.d.Event
import com.netflix.nfgsdk.internal.graphql.data.d.GameSdkVersion

internal object shouldSample {
  /**
   * fullHandle is the only field requested under handle, and it has no selections, so it is read
   * as a leaf value.
   */
  private val fullHandleSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "fullHandle",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * __typename is requested next to handle so the response carries the concrete type name of the
   * publicIdentity object.
   */
  private val handleSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledField.Builder(
      name = "handle",
      type = Event.NoConnectionError.NetworkError()
      ).selections(fullHandleSelections).build()
  )

  private val publicIdentitySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "id",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "publicIdentity",
      type = GameSdkVersion.NetworkError.JSONException()
      ).selections(handleSelections).build()
  )

  /**
   * valueSelections and lookupValueSelections have the same content but are separate lists, one
   * for each error fragment, so editing one does not change the other.
   */
  private val valueSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
      ).build()
  )

  private val notFoundSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledField.Builder(
      name = "userId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.d.addContext.AuthFailureError.NetworkError()
      ).selections(valueSelections).build()
  )

  private val lookupValueSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "value",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
      ).build()
  )

  private val lookupErrorSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledField.Builder(
      name = "userId",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "localizedDescription",
      type = com.netflix.nfgsdk.internal.graphql.data.d.addContext.AuthFailureError.NetworkError()
      ).selections(lookupValueSelections).build()
  )

  /**
   * The leading __typename decides which fragments apply to each entry. NGPPublicUser adds id and
   * publicIdentity. NGPPublicUserNotFoundError adds userId and localizedDescription, and
   * NGPPublicUserLookupError adds the same pair. A typename that matches none of them yields only
   * __typename.
   */
  private val publicUserFragments: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUser",
      possibleTypes = listOf("NGPPublicUser")
      ).selections(publicIdentitySelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUserNotFoundError",
      possibleTypes = listOf("NGPPublicUserNotFoundError")
      ).selections(notFoundSelections).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPPublicUserLookupError",
      possibleTypes = listOf("NGPPublicUserLookupError")
      ).selections(lookupErrorSelections).build()
  )

  /**
   * Java callers reach this root through a static getter named AuthFailureError. The type is
   * notNull().list(), so every element is non-null while the list itself may be null. userIds is
   * bound by name through CompiledVariable, so the operation's variables must include one called
   * userIds.
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "ngpPublicUsers",
      type = DeepLinkSharedContext.NetworkError.JSONException().notNull().list()
      )
      .arguments(listOf(
        CompiledArgument(
        name = "userIds",
        value = CompiledVariable("userIds")
        )
      ))
      .selections(publicUserFragments)
      .build()
  )
}
