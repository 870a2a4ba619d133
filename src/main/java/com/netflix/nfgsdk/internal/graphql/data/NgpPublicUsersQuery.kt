package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.NgpPublicUsersQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import java.io.IOException

/**
 * userIds maps to [ID!]!, so neither the list nor any of its elements may be null.
 */
@Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal", "RedundantVisibilityModifier", "unused")
data class NgpPublicUsersQuery(val userIds: List<String>) : Query<NgpPublicUsersQuery.Data> {
  override fun id(): String = "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    NgpPublicUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = NgpPublicUsersQuery_ResponseAdapter.Data.obj()

  // Root "data" field typed as the schema's query type, with this operation's selections.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", AddedMultipleContexs.NoConnectionError.AuthFailureError())
      .selections(NgpPublicUsersQuerySelections.root)
      .build()

  /**
   * Null when the server returns no list; each entry may be a user or one of the two errors.
   */
  data class Data(
    val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data

  /**
   * Either a public user or one of the lookup errors.
   */
  data class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  )

  /**
   * Filled only when __typename is NGPPublicUser; the error fields follow the same rule for their
   * own types, so at most one of the three is set.
   */
  data class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
  )

  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
  )

  data class Handle(
    val fullHandle: String?,
  )

  data class OnNGPPublicUserNotFoundError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class LocalizedDescription(
    val value: String?,
  )

  data class OnNGPPublicUserLookupError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  /**
   * Same shape as LocalizedDescription but a separate class, because each inline fragment gets its
   * own type.
   */
  data class LocalizedDescription1(
    val value: String?,
  )

  companion object {
    const val OPERATION_NAME: String = "NgpPublicUsers"

    /**
     * Both error branches select userId, so a failed lookup can still be matched to the id that
     * was requested.
     */
    val OPERATION_DOCUMENT: String =
      "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }
}
