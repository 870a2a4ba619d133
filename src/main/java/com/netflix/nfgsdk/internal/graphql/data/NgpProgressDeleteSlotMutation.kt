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
 * slotName fills the required slotClientId input; a null snapShotId is sent as null for the
 * optional currentSnapshotId.
 */
data class NgpProgressDeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<NgpProgressDeleteSlotMutation.Data> {
  override fun adapter(): Adapter<Data> = flush.AuthFailureError.obj()

  override fun document(): String = operationDocument

  override fun id(): String = operationId

  override fun name(): String = operationName

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    removeIfExclusiveContext.NetworkError.JSONException()
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.removeContext.AuthFailureError())
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    flushPriorityEvent.NetworkError(writer, customScalarAdapters, this)
  }

  /**
   * ngpProgress_deleteSlot is nullable, so callers must handle a response that carries no result.
   */
  data class Data(
    val ngpProgress_deleteSlot: NgpProgress_deleteSlot?,
  ) : Mutation.Data

  /**
   * The result is a union. Only the inline-fragment property matching __typename is filled, and
   * the others stay null.
   */
  data class NgpProgress_deleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  /**
   * A conflict may come without a snapshot, so check currentSnapshot for null before reading the
   * server's copy.
   */
  data class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  )

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: logEvent,
  )

  /**
   * On success both ids are always present, since the document selects them as non-null fields.
   */
  data class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String,
  )

  data class OnNGPProgress_ValidationError(
    val description: String?,
  )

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
     * Apollo can send this id in place of the document text, so change it together with
     * operationDocument.
     */
    val operationId: String =
        "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"

    val operationName: String = "NgpProgressDeleteSlot"
  }
}
