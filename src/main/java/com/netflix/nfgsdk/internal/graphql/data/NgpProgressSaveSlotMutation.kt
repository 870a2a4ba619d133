/*
 * Builds the Apollo mutation that saves a base64 payload into a named progress slot, optionally
 * stating which snapshot the client last saw and a CRC. The mutation's constructor values become
 * the variables, which snapshot.toJson writes, and the Logger.State.ParseError adapter parses the
 * reply. The reply is the ngpProgress_saveSlot result, which has one nullable field per outcome: a
 * slot conflict, a success or a validation error. A conflict carries the server's current snapshot
 * with its full data (NetworkError), while a success carries only the snapshot's id and timestamp
 * (JSONException inside Request). Callers tell the outcomes apart by the __typename or by which
 * branch is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.getSession
import com.netflix.nfgsdk.internal.graphql.data.c.snapshot
import com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.logEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.logPriorityEvent

/**
 * The document maps slotName to slotClientId, snapShotId to currentSnapshotId, crc to crc32 and
 * base64Data to data.base64Data. Only slotName and base64Data are required.
 */
class addContext(
  private val slotName: String,
  private val snapShotId: String?,
  private val base64Data: String,
  private val crc: String?
) : Mutation<addContext.NoConnectionError> {
  /**
   * These accessors expose the private constructor values in this order: AuthFailureError gives
   * slotName, JSONException gives snapShotId, NoConnectionError gives base64Data and NetworkError
   * gives crc.
   */
  fun AuthFailureError(): String = slotName
  fun JSONException(): String? = snapShotId
  fun NoConnectionError(): String = base64Data
  fun NetworkError(): String? = crc

  override fun id(): String = "3d7fbb07a5fcc53de05168ca6e455792699e2404dd2f5562266c2fd62bd4d4e5"

  override fun name(): String = "NgpProgressSaveSlot"

  /**
   * The snapshot fragment used by the conflict branch asks for directDownload.base64Data, so a
   * conflict reply includes the server's saved payload. The success branch uses snapshotLite,
   * which asks only for id and createTimestamp.
   */
  override fun document(): String =
          "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"

  /**
   * obj() makes the data-class adapter read a JSON object.
   */
  override fun adapter(): Adapter<NoConnectionError> = com.netflix.nfgsdk.internal.graphql.data.c.Logger.State.ParseError.obj()

  /**
   * Gives Apollo the root "data" field and the selection set built by getSession.ParseError().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = removeIfExclusiveContext.NetworkError.JSONException()
  )
          .selections(getSession.ParseError())
          .build()

  /**
   * The whole mutation is passed, so the serializer reads the variables through it, not from
   * separate arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    snapshot.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Equal only when all four values match, with the two nullable ones compared as null-safe.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addContext) return false
    return slotName == other.slotName && snapShotId == other.snapShotId && base64Data ==
            other.base64Data && crc == other.crc
  }

  /**
   * A null snapShotId or crc adds 0 at its step. For example, with crc null the last step is just
   * result = 31 * result + 0.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    result = 31 * result + base64Data.hashCode()
    result = 31 * result + (crc?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
          "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  /**
   * Root of the reply; ngpProgress_saveSlot is nullable, so a reply without a result still parses.
   */
  class NoConnectionError(
    private val ngpProgress_saveSlot: AuthFailureError?
  ) : Mutation.Data {
    fun NoConnectionError(): AuthFailureError? = ngpProgress_saveSlot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NoConnectionError) return false
      return ngpProgress_saveSlot == other.ngpProgress_saveSlot
    }

    override fun hashCode(): Int = ngpProgress_saveSlot?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpProgress_saveSlot=$ngpProgress_saveSlot)"
  }

  /**
   * There is one nullable field per inline fragment in the document, and a branch whose type does
   * not match the returned __typename is expected to stay null.
   */
  class AuthFailureError(
    private val __typename: String,
    private val onNGPProgress_SlotConflictError: ServerError?,
    private val onNGPProgress_SaveSlotSuccess: valueOf?,
    private val onNGPProgress_ValidationError: values?
  ) {
    /**
     * ParseError gives the __typename, AuthFailureError the conflict branch, JSONException the
     * success branch and NetworkError the validation-error branch.
     */
    fun ParseError(): String = __typename
    fun AuthFailureError(): ServerError? = onNGPProgress_SlotConflictError
    fun JSONException(): valueOf? = onNGPProgress_SaveSlotSuccess
    fun NetworkError(): values? = onNGPProgress_ValidationError

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AuthFailureError) return false
      return __typename == other.__typename && onNGPProgress_SlotConflictError ==
              other.onNGPProgress_SlotConflictError && onNGPProgress_SaveSlotSuccess ==
              other.onNGPProgress_SaveSlotSuccess && onNGPProgress_ValidationError ==
              other.onNGPProgress_ValidationError
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
            "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * On a conflict the server may still send no currentSnapshot, so the field is nullable.
   */
  class ServerError(
    private val currentSnapshot: NetworkError?
  ) {
    fun JSONException(): NetworkError? = currentSnapshot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ServerError) return false
      return currentSnapshot == other.currentSnapshot
    }

    override fun hashCode(): Int = currentSnapshot?.hashCode() ?: 0

    override fun toString(): String =
            "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * This holds the full snapshot fragment data (id, createTimestamp and downloaded base64Data) for
   * the snapshot that won the conflict.
   */
  class NetworkError(
    private val __typename: String,
    private val snapshot: logEvent
  ) {
    fun ParseError(): String = __typename
    fun NetworkError(): logEvent = snapshot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NetworkError) return false
      return __typename == other.__typename && snapshot == other.snapshot
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  /**
   * A success always carries a non-null slot.
   */
  class valueOf(
    private val slot: Request
  ) {
    fun JSONException(): Request = slot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is valueOf) return false
      return slot == other.slot
    }

    override fun hashCode(): Int = slot.hashCode()

    override fun toString(): String = "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
  }

  /**
   * slotClientId is the identifier the server returns for the slot, which the request sent as
   * slotName. currentSnapshot is the newly current snapshot in its lite form.
   */
  class Request(
    private val slotClientId: String,
    private val currentSnapshot: JSONException
  ) {
    fun JSONException(): String = slotClientId
    fun NetworkError(): JSONException = currentSnapshot

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Request) return false
      return slotClientId == other.slotClientId && currentSnapshot == other.currentSnapshot
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun toString(): String =
            "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * This is kept apart from NetworkError because it holds snapshotLite, which has no
   * base64Data, only id and createTimestamp.
   */
  class JSONException(
    private val __typename: String,
    private val snapshotLite: logPriorityEvent
  ) {
    /**
     * NetworkError gives the __typename, and NoConnectionError gives the snapshotLite fragment
     * data.
     */
    fun NetworkError(): String = __typename
    fun NoConnectionError(): logPriorityEvent = snapshotLite

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      return __typename == other.__typename && snapshotLite == other.snapshotLite
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshotLite.hashCode()
      return result
    }

    override fun toString(): String =
            "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
  }

  /**
   * description is nullable, so a validation error can arrive with no text.
   */
  class values(
    private val description: String?
  ) {
    fun NetworkError(): String? = description

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is values) return false
      return description == other.description
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  companion object
}
