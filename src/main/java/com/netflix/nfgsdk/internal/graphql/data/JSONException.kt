/*
 * Describes the AllocateSyntheticTests mutation for Apollo. Its single appData variable is sent as
 * the payload argument: c.ParseError.NetworkError writes it into the request, and the
 * NoConnectionError adapter reads the reply. The reply is a nullable list of AuthFailureError
 * entries, each a testId and cell pair. Instances are equal when their appData values are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.add

class JSONException(
    val appData: add
) : Mutation<JSONException.NoConnectionError> {
  override fun id(): String = "ed94fb2a43d728cd0a2b463bf28e584825fa2c55d4aa4a619489edf283f45ffb"

  override fun name(): String = "AllocateSyntheticTests"

  /**
   * The query declares appData non-null, which is why the constructor takes a non-null value; it
   * is passed to the field under the argument name payload.
   */
  override fun document(): String = "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Hands this instance to the serializer, which writes appData into the request variables.
    com.netflix.nfgsdk.internal.graphql.data.c.ParseError.NetworkError(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<NoConnectionError> =
      com.netflix.nfgsdk.internal.graphql.data.c.NoConnectionError.AuthFailureError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type =
      com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException()
  ).selections(selections =
      com.netflix.nfgsdk.internal.graphql.data.a.JSONException.AuthFailureError()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JSONException) return false

    if (appData != other.appData) return false

    return true
  }

  override fun hashCode(): Int {
    return appData.hashCode()
  }

  override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

  /**
   * The list is null when the server returns null for allocateSyntheticTests; its entries are
   * typed non-null.
   */
  data class NoConnectionError(
      private val allocateSyntheticTests: List<AuthFailureError>?
  ) : Mutation.Data {
    fun NetworkError(): List<AuthFailureError>? = allocateSyntheticTests
  }

  /**
   * One allocation entry; testId and cell are read as Kotlin Int values in the order the query
   * selects them.
   */
  data class AuthFailureError(
      private val testId: Int,
      private val cell: Int
  ) {
    fun AuthFailureError(): Int = testId
    fun ParseError(): Int = cell
  }

  companion object
}
