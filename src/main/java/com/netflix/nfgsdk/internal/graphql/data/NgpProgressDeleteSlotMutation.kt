/*
 * Defines the GraphQL mutation that deletes a progress slot by client id, optionally passing the
 * snapshot id the caller expects to be current. Apollo sends operationDocument, or operationId
 * when persisted queries are used, with variables written by serializeVariables. It then parses
 * the response through adapter() into JSONException. The returned field is a union resolved by
 * __typename: a slot conflict carrying the current snapshot, a success carrying the slot and last
 * snapshot ids, or a validation error with a description. Each of the three on-type fields is
 * nullable because the document selects it only under its own inline fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.flush
import com.netflix.nfgsdk.internal.graphql.data.c.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.logEvent

/**
 * slotName feeds the required $slotName (ID!) and becomes slotClientId in the input object, while
 * snapShotId feeds the optional $snapShotId and becomes currentSnapshotId.
 */
data class removeContext(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<removeContext.JSONException> {
  override fun adapter(): Adapter<JSONException> = flush.DataAdapter.obj()

  override fun document(): String = operationDocument

  override fun id(): String = operationId

  override fun name(): String = operationName

  /**
   * Apollo's normalized cache walks this field tree, so its selections must describe the same
   * fields as operationDocument.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    removeIfExclusiveContext.NetworkError.JSONException()
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.removeContext.AuthFailureError())
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The serializer receives this instance and reads slotName and snapShotId from it, so a new
    // constructor property needs matching handling there.
    flushPriorityEvent.NetworkError(writer, customScalarAdapters, this)
  }

  /**
   * The mutation result is nullable, so callers must handle a response with no
   * ngpProgress_deleteSlot value.
   */
  data class JSONException(
    private val ngpProgress_deleteSlot: AuthFailureError?,
  ) : Mutation.Data {
    fun AuthFailureError(): AuthFailureError? = ngpProgress_deleteSlot
  }

  /**
   * With __typename "NGPProgress_DeleteSlotSuccess", only the success fragment applies, so
   * NoConnectionError() would hold the ids while ParseError() and AuthFailureError() stay null.
   */
  data class AuthFailureError(
    private val __typename: String,
    private val onNGPProgress_SlotConflictError: values?,
    private val onNGPProgress_DeleteSlotSuccess: NetworkError?,
    private val onNGPProgress_ValidationError: valueOf?,
  ) {
    fun JSONException(): String = __typename
    fun ParseError(): values? = onNGPProgress_SlotConflictError
    fun NoConnectionError(): NetworkError? = onNGPProgress_DeleteSlotSuccess
    fun AuthFailureError(): valueOf? = onNGPProgress_ValidationError
  }

  /**
   * This is the conflict case; currentSnapshot is nullable, so a conflict can arrive without
   * snapshot details.
   */
  data class values(
    private val currentSnapshot: ParseError?,
  ) {
    fun JSONException(): ParseError? = currentSnapshot
  }

  /**
   * The snapshot data comes from the shared snapshot fragment (id, createTimestamp and the base64
   * download data) and is held as logEvent.
   */
  data class ParseError(
    private val __typename: String,
    private val snapshot: logEvent,
  ) {
    fun NoConnectionError(): String = __typename
    fun ParseError(): logEvent = snapshot
  }

  data class NetworkError(
    private val slotClientId: String,
    private val lastSnapshotId: String,
  ) {
    fun ParseError(): String = slotClientId
    fun NoConnectionError(): String = lastSnapshotId
  }

  data class valueOf(
    private val description: String?,
  ) {
    fun NoConnectionError(): String? = description
  }

  companion object {
    // Lines are joined with single spaces into a one-line document
    val operationDocument: String =
        """
        |mutation NgpProgressDeleteSlot(${'$'}slotName: ID!, ${'$'}snapShotId: ID) {
        |ngpProgress_deleteSlot(data: {
        |slotClientId: ${'$'}slotName
        |currentSnapshotId: ${'$'}snapShotId
        |}
        |) {
        |__typename
        |... on NGPProgress_SlotConflictError {
        |currentSnapshot {
        |__typename
        |...snapshot
        |}
        |}
        |... on NGPProgress_DeleteSlotSuccess {
        |slotClientId
        |lastSnapshotId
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
     * This must be regenerated whenever operationDocument changes, so that the id and the document
     * text stay in step.
     */
    val operationId: String =
        "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

    val operationName: String = "NgpProgressDeleteSlot"
  }
}
