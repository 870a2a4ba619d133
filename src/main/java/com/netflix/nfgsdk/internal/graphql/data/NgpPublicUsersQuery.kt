/*
 * Defines a GraphQL query that looks up public users for a list of ids. serializeVariables writes
 * the id list, and adapter() decodes the reply into AuthFailureError, which holds a nullable list
 * of valueOf results. Each valueOf carries __typename and three nullable branches, one for each
 * inline fragment: ServerError for a found user, values for a not-found error and Request for a
 * lookup error. Only the branch whose fragment matches __typename is filled, so callers check for
 * null on each branch, or check __typename, before reading fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import java.io.IOException

@Suppress("DEPRECATION", "DEPRECATED_SINCE_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER", "CanBeVal", "RedundantVisibilityModifier", "unused")
data class getSession(val userIds: List<String>) : Query<getSession.AuthFailureError> {
  /**
   * Apollo's operation identifier, kept paired with the exact OPERATION_DOCUMENT text for
   * persisted-query lookups.
   */
  override fun id(): String = "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes userIds as $userIds, typed [ID!]! in the document: the list itself and each of its
   * elements must be non-null.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
    NgpPublicUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated adapter so it reads the "data" object into an AuthFailureError.
   */
  override fun adapter(): Adapter<AuthFailureError> = com.netflix.nfgsdk.internal.graphql.data.c.addPendingContexts.AuthFailureErrorAdapter.obj()

  // Root "data" field typed as the schema's query type, with this operation's selections.
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", AddedMultipleContexs.NoConnectionError.AuthFailureError())
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.shouldSample.__root)
      .build()

  /**
   * The list is null when the field comes back null; its elements are non-null valueOf results,
   * one per lookup result.
   */
  data class AuthFailureError(
    private val ngpPublicUsers: List<valueOf>?,
  ) : Query.Data {
    fun JSONException(): List<valueOf>? = ngpPublicUsers
  }

  /**
   * Either a public user or one of the lookup errors.
   */
  data class valueOf(
    private val __typename: String,
    private val onNGPPublicUser: ServerError?,
    private val onNGPPublicUserNotFoundError: values?,
    private val onNGPPublicUserLookupError: Request?,
  ) {
    /**
     * Example: for a result whose __typename is NGPPublicUserNotFoundError, JSONException()
     * returns a values object while NoConnectionError() and ParseError() return null.
     */
    fun AuthFailureError(): String = __typename
    fun NoConnectionError(): ServerError? = onNGPPublicUser
    fun JSONException(): values? = onNGPPublicUserNotFoundError
    fun ParseError(): Request? = onNGPPublicUserLookupError
  }

  /**
   * Found-user branch: id is always present, but publicIdentity may be null.
   */
  data class ServerError(
    private val id: String,
    private val publicIdentity: ResourceLocationType?,
  ) {
    fun NetworkError(): String = id
    fun AuthFailureError(): ResourceLocationType? = publicIdentity
  }

  /**
   * Reaching a display handle takes three null checks: publicIdentity, then handle, then
   * fullHandle.
   */
  data class ResourceLocationType(
    private val __typename: String,
    private val handle: NetworkError?,
  ) {
    fun NoConnectionError(): String = __typename
    fun AuthFailureError(): NetworkError? = handle
  }

  data class NetworkError(
    private val fullHandle: String?,
  ) {
    fun JSONException(): String? = fullHandle
  }

  /**
   * Not-found branch: userId lets a caller tie this error back to an entry it passed in userIds,
   * and localizedDescription or its value may be null.
   */
  data class values(
    private val __typename: String,
    private val userId: String,
    private val localizedDescription: JSONException?,
  ) {
    fun AuthFailureError(): String = __typename
    fun NoConnectionError(): String = userId
    fun JSONException(): JSONException? = localizedDescription
  }

  data class JSONException(
    private val `value`: String?,
  ) {
    fun JSONException(): String? = `value`
  }

  /**
   * Lookup-error branch with the same fields as values; it is kept as its own class because it
   * comes from a different inline fragment.
   */
  data class Request(
    private val __typename: String,
    private val userId: String,
    private val localizedDescription: ParseError?,
  ) {
    fun NoConnectionError(): String = __typename
    fun JSONException(): String = userId
    fun NetworkError(): ParseError? = localizedDescription
  }

  /**
   * Same shape as JSONException but a separate class, because each inline fragment gets its
   * own type.
   */
  data class ParseError(
    private val `value`: String?,
  ) {
    fun ParseError(): String? = `value`
  }

  companion object {
    const val OPERATION_NAME: String = "NgpPublicUsers"

    /**
     * Each error fragment selects __typename again, and both fragments select userId and
     * localizedDescription { value }, which is why values and Request have matching fields.
     */
    val OPERATION_DOCUMENT: String =
      "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }
}
