/*
 * Turns the outcome of a cloud-save call for one slot into a CloudSave.CallbackResult while making
 * matching calls on databaseManager. A subclass decides how a result is built, and every return
 * path in the shared methods ends in that builder. The suspend JSONException taking errorSlot logs
 * the slot, turns it into a d.ParseError through d.NoConnectionError, and passes it to
 * handleParseError. handleParseError chooses both the returned status and the database calls from
 * that error's status code. A separate overload maps a thrown exception to a status.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_INTERNAL
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_NETWORK
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_UNKNOWN
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_VALIDATION
import com.netflix.android.api.cloudsave.CloudSaveStatus.OK
import com.netflix.android.api.cloudsave.CloudSaveStatus.SLOT_CONFLICT
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.d.ParseError
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.LOCAL
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.REMOTE
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.values
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor fixes callerGuid and reqSlotId for the instance, so each method works on that
 * one slot rather than taking a slot id as a parameter.
 */
abstract class NetworkError(
    protected val callerGuid: String,
    protected val reqSlotId: String,
    protected val userAgent: UserAgent,
    protected val netflixSdk: com.netflix.nfgsdk.internal.ServerError,
    protected val databaseManager: JSONException
) {

  /**
   * Subclasses build the final result here. In this class, values is non-null only for
   * SLOT_CONFLICT, and errorDescription is set only by the four-status branch.
   */
  abstract fun ParseError(
      code: CloudSaveStatus,
      slotId: String?,
      snapshotId: String?,
      values: values? = null,
      errorDescription: String? = null
  ): CloudSave.CallbackResult

  /**
   * ServerError.JSONException converts the SlotInfo, and the new Slot is tagged with
   * LOCAL.ordinal, whereas the database calls below use REMOTE.ordinal.
   */
  fun NetworkError(slotInfo: SlotInfo, reqUuid: String): Slot {
    return Slot(
        callerGuid,
        reqSlotId,
        ServerError.JSONException(slotInfo),
        LOCAL.ordinal,
        null,
        reqUuid,
        null
    )
  }

  /**
   * The three suspend calls run in sequence, so ServerError.AuthFailureError starts only after
   * both databaseManager calls have returned.
   */
  suspend fun ParseError(slot: Slot) {
    databaseManager.AuthFailureError(callerGuid, reqSlotId, REMOTE.ordinal)
    databaseManager.AuthFailureError(slot)
    ServerError.AuthFailureError(callerGuid, databaseManager)
  }

  /**
   * errorSlot.ParseError() and errorSlot.ServerError() must be non-null, or a !! below throws
   * NullPointerException after the snapshot lookup and logging but before handleParseError runs.
   */
  suspend fun JSONException(fnName: String, errorSlot: Slot): CloudSave.CallbackResult {
    val snapshotId =
        databaseManager.NoConnectionError(callerGuid, reqSlotId, REMOTE.ordinal)
    val message =
        "slotId: $errorSlot, snapshotId:$snapshotId, content: ${errorSlot.ParseError()?.substring(0, Math.min(errorSlot.ParseError()!!.length, 10))}"
    Log.NetworkError(fnName, message)

    val error =
        com.netflix.nfgsdk.internal.cloudsave.d.NoConnectionError(
                reqSlotId,
                snapshotId,
                errorSlot.ParseError()!!,
                errorSlot.ServerError()!!,
                userAgent,
                errorSlot.JSONException())
            .JSONException()

    return handleParseError(errorSlot, error)
  }

  private suspend fun handleParseError(
      errorSlot: Slot,
      error: ParseError
  ): CloudSave.CallbackResult {
    // A null result is reported as ERROR_NETWORK and returns before any of the database writes
    // below.
    val result = databaseManager.NetworkError(callerGuid, error.ParseError(),
      error.ServerError())
    if (result == null) {
      return ParseError(
          code = ERROR_NETWORK,
          slotId = error.ParseError(),
          snapshotId = error.NetworkError())
    }

    // Statuses for which ServerError.AuthFailureError returns true are passed back unchanged, with
    // no database writes.
    if (ServerError.AuthFailureError(error.NoConnectionError())) {
      return ParseError(
          code = error.NoConnectionError(),
          slotId = error.ParseError(),
          snapshotId = error.NetworkError())
    }

    // Every branch first calls databaseManager.JSONException with error.ServerError(), so that
    // call runs for each status that reaches this when.
    when (error.NoConnectionError()) {
      OK -> {
        databaseManager.JSONException(
            callerGuid, reqSlotId, error.ServerError())
        ServerError
            .NetworkError(callerGuid, error)
            .let { databaseManager.ParseError(it) }
        return ParseError(
            code = OK,
            slotId = error.ParseError(),
            snapshotId = error.NetworkError())
      }
      // Records built from errorSlot and from error are both stored, and then the slot is read
      // back so the caller gets latestValues and their snapshot id. slotId here is reqSlotId, not
      // error.ParseError().
      SLOT_CONFLICT -> {
        databaseManager.JSONException(
            callerGuid, reqSlotId, error.ServerError())

        ServerError
            .AuthFailureError(callerGuid, errorSlot)
            .let { databaseManager.ParseError(it) }

        ServerError
            .NetworkError(callerGuid, error)
            .let { databaseManager.ParseError(it) }

        val latestValues = ServerError.ParseError(callerGuid, reqSlotId, databaseManager)
        return ParseError(
            code = SLOT_CONFLICT,
            slotId = reqSlotId,
            snapshotId = latestValues.NetworkError()?.NetworkError(),
            values = latestValues)
      }
      ERROR_INTERNAL -> {
        databaseManager.JSONException(
            callerGuid, reqSlotId, error.ServerError())
        return ParseError(
            code = ERROR_INTERNAL,
            slotId = reqSlotId,
            snapshotId = error.NetworkError())
      }
      // These four statuses also make the REMOTE ordinal call, and they are the only ones that
      // pass back an error description.
      ERROR_UNKNOWN_SLOT_ID,
      ERROR_SLOT_LIMIT_EXCEEDED,
      ERROR_SIZE_LIMIT_EXCEEDED,
      ERROR_VALIDATION -> {
        databaseManager.JSONException(
            callerGuid, reqSlotId, error.ServerError())
        databaseManager.NetworkError(callerGuid, reqSlotId, REMOTE.ordinal)
        return ParseError(
            code = error.NoConnectionError(),
            slotId = error.ParseError(),
            snapshotId = error.NetworkError(),
            values = null,
            errorDescription = error.AuthFailureError())
      }
      else -> {
        // Any status not matched above is reported as ERROR_UNKNOWN, whatever the actual code was.
        databaseManager.JSONException(
            callerGuid, reqSlotId, error.ServerError())
        return ParseError(
            code = ERROR_UNKNOWN,
            slotId = reqSlotId,
            snapshotId = error.NetworkError())
      }
    }
  }

  /** Handles an exception thrown by an API call. */
  suspend fun JSONException(
      fnName: String,
      snapshotId: String,
      message: String?,
      exception: Exception
  ): CloudSave.CallbackResult {

    // A new IO scope is made on each call, and the launch is not joined, so the database call may
    // still be running when the result is returned.
    val scope = CoroutineScope(Dispatchers.IO)

    scope.launch {
      databaseManager.JSONException(
          callerGuid, reqSlotId, snapshotId)
    }
    // The status comes from ServerError.JSONException(exception), and snapshotId is always null on
    // this path.
    val code = ServerError.JSONException(exception)
    ServerError.NetworkError(exception.message, code, message, exception)

    return ParseError(
        code = code, slotId = reqSlotId, snapshotId = null)
  }
}
