/*
 * Defines the GraphQL query that reads one progress slot by its client id. The slotName variable
 * is written by serializeVariables and sent as the slotClientId argument, and the response is
 * parsed by adapter() into JSONException. The slot field resolves by __typename either to a slot
 * with its client id and current snapshot, or to a validation error with a description. Unlike the
 * conflict case of the delete mutation, currentSnapshot is non-null here, so a returned slot
 * carries snapshot data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.c.setEventSender
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.fragment.logEvent

/**
 * slotName must be non-null to match the required ID! variable.
 */
data class removeExclusiveContext(
  val slotName: String,
) : Query<removeExclusiveContext.JSONException> {
  override fun adapter(): Adapter<JSONException> = setEventSender.JSONExceptionAdapter.obj()

  override fun document(): String = operationDocument

  override fun id(): String = operationId

  override fun name(): String = operationName

  /**
   * The cache reads this selection tree, so it must mirror the fields in operationDocument.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    AddedMultipleContexs.NoConnectionError.AuthFailureError()
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.init.JSONException())
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The serializer reads slotName from this instance.
    getAllSnapshotsToSend.ParseError(writer, customScalarAdapters, this)
  }

  /**
   * The slot result is nullable, so an absent slot arrives as null rather than as an error type.
   */
  data class JSONException(
    private val ngpProgress_slot: AuthFailureError?,
  ) : Query.Data {
    fun JSONException(): AuthFailureError? = ngpProgress_slot
  }

  /**
   * With __typename "NGPProgress_ValidationError", JSONException() would return the description
   * holder and ParseError() would be null.
   */
  data class AuthFailureError(
    private val __typename: String,
    private val onNGPProgress_Slot: NetworkError?,
    private val onNGPProgress_ValidationError: valueOf?,
  ) {
    fun NetworkError(): String = __typename
    fun ParseError(): NetworkError? = onNGPProgress_Slot
    fun JSONException(): valueOf? = onNGPProgress_ValidationError
  }

  /**
   * slotClientId is a public property, while currentSnapshot is reached only through
   * AuthFailureError().
   */
  data class NetworkError(
    val slotClientId: String,
    private val currentSnapshot: NoConnectionError,
  ) {
    fun AuthFailureError(): NoConnectionError = currentSnapshot
  }

  /**
   * __typename records which concrete snapshot type the server returned; the fields themselves
   * come from the shared snapshot fragment.
   */
  data class NoConnectionError(
    val __typename: String,
    private val snapshot: logEvent,
  ) {
    fun JSONException(): logEvent = snapshot
  }

  data class valueOf(
    private val description: String?,
  ) {
    fun AuthFailureError(): String? = description
  }

  companion object {
    // Lines are joined with single spaces into a one-line document
    val operationDocument: String =
        """
        |query NgpProgressReadSlot(${'$'}slotName: ID!) {
        |ngpProgress_slot(slotClientId: ${'$'}slotName) {
        |__typename
        |... on NGPProgress_Slot {
        |slotClientId
        |currentSnapshot {
        |__typename
        |...snapshot
        |}
        |}
        |... on NGPProgress_ValidationError {
        |description
        |}
        |}
        |}
        | fragment snapshot on NGPProgress_Snapshot {
        |id
        |createTimestamp
        |directDownload {
        |base64Data
        |}
        |}
        """.trimMargin().replace('\n', ' ')

    /**
     * This must change together with operationDocument so that the id keeps matching the document
     * text.
     */
    val operationId: String =
        "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

    val operationName: String = "NgpProgressReadSlot"
  }
}
