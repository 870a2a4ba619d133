/*
 * Resolves a cloud-save slot conflict by the chosen resolution, running on the IO dispatcher.
 * ParseError() logs the resolution and calls JSONException(), turning any exception into an error
 * result. KEEP_REMOTE works on the REMOTE slot and reports OK. Other resolutions build a LOCAL
 * slot from the stored copies, then report OK, upload it, or run a pending delete. resolveStatus
 * builds each result it is given and reports it to cloudSaveCl together with the resolution.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.values
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When no reqUuid is passed, a fresh one is made by the default argument, and it is stamped on the
 * slot built for upload.
 */
internal class JSONException(
  callerGuid: String,
  reqSlotId: String,
  userAgent: UserAgent,
  netflixSdk: com.netflix.nfgsdk.internal.ServerError,
  databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.JSONException,
  private val resolution: CloudSaveResolution,
  private val cloudSaveCl: AuthFailureError,
  private val reqUuid: String = ServerError.AuthFailureError.ParseError()
) : NetworkError(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {
  // Prefers the conflict copy of the slot and falls back to the local one.
  private suspend fun buildLocalSlot(): Slot? {
    val slot = databaseManager.ParseError(
      callerGuid, reqSlotId, NoConnectionError.CONFLICT.ordinal
    )
    return (slot
      ?: databaseManager.ParseError(
        callerGuid, reqSlotId, NoConnectionError.LOCAL.ordinal
      )
      )?.let {
        // The copy is always re-tagged LOCAL, whichever ordinal it was read from, and keeps only
        // its ParseError() content plus reqUuid.
        Slot(
          callerGuid,
          reqSlotId,
          it.ParseError(),
          NoConnectionError.LOCAL.ordinal,
          null,
          reqUuid,
          null
        )
      }
  }

  private fun resolveStatus(
    status: CloudSaveStatus, reqSlotId: String?, lastModified: String?, errorDescription: String?
  ): CloudSave.ResolveConflictResult {
    // The name of statusLog goes to cloudSaveCl, and the object itself becomes the result's
    // status.
    val statusLog = ServerError.AuthFailureError.AuthFailureError(
      status,
      reqSlotId,
      callerGuid,
      userAgent.currentProfileGuid
    )
    cloudSaveCl.ParseError(
      resolution,
      reqSlotId,
      lastModified,
      statusLog.name,
    )
    return CloudSave.ResolveConflictResult(statusLog, errorDescription)
  }

  private fun logResolution(resolution: CloudSaveResolution) {
    Log.NetworkError(
      "nf_cloudsave_OperationResolveConflict",
      "${callerGuid}, slotId: ${reqSlotId}, data: ${resolution.name}"
    )
  }

  private suspend fun resolveOk(lastModified: String?): CloudSave.ResolveConflictResult {
    // This goes through the override below, so the value comes from resolveStatus; the cast
    // depends on that.
    val baseResult = ParseError(
      CloudSaveStatus.OK, reqSlotId, lastModified
    ) as CloudSave.ResolveConflictResult
    // Its return value is not used.
    ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
    return baseResult
  }

  suspend fun JSONException(): CloudSave.ResolveConflictResult {
    // KEEP_REMOTE never reads the conflict or local copies.
    if (CloudSaveResolution.KEEP_REMOTE == resolution) {
      databaseManager.AuthFailureError(
        callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal
      )
      val resolvedSlot = databaseManager.ParseError(
        callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal
      )
      // If no REMOTE slot is found, lastModified is null.
      return resolveOk(resolvedSlot?.NetworkError())
    }
    val localSlot = buildLocalSlot()
    // With neither a CONFLICT nor a LOCAL copy, OK is reported with no lastModified.
    if (localSlot == null) {
      return resolveOk(null)
    }
    // This runs on the built slot before the uiActivity check, so every branch below sees its
    // effect.
    ParseError(localSlot)
    val uiActivity = netflixSdk.AuthFailureError().ParseError()
    // When this check passes, OK is returned with the slot's value and nothing is uploaded or
    // deleted.
    if (ServerError.AuthFailureError.NetworkError(uiActivity)) {
      return resolveOk(localSlot.NetworkError())
    } else if (!localSlot.valueOf()) {
      // The slot goes to the inherited upload path under this log tag; its result is cast to a
      // conflict result.
      val cloudResult = JSONException(
        "nf_cloudsave_OperationResolveConflict", localSlot
      )
      ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
      return cloudResult as CloudSave.ResolveConflictResult
    } else {
      Log.NetworkError(
        "nf_cloudsave_OperationResolveConflict", "doing pending delete for local resolve case"
      )
      // A separate operation for the same caller, slot and managers runs the delete; its result
      // must be a DeleteSlotResult for the cast.
      val retryDelete = ParseError(
        callerGuid = callerGuid,
        reqSlotId = reqSlotId,
        userAgent = userAgent,
        netflixSdk = netflixSdk,
        databaseManager = databaseManager,
        cloudSaveCl = cloudSaveCl
      ).NetworkError(
        "nf_cloudsave_OperationResolveConflict", localSlot
      ) as CloudSave.DeleteSlotResult
      Log.NetworkError(
        "nf_cloudsave_OperationResolveConflict", "previousUpload result ${retryDelete.status}"
      )
      // The delete's status and errorDescription are passed on, and
      // lastModified is null.
      return resolveStatus(
        retryDelete.status, reqSlotId, null, retryDelete.errorDescription
      )
    }
  }

  /**
   * The values argument is dropped; only status, slot, lastModified and errorDescription reach
   * resolveStatus.
   */
  override fun ParseError(
    status: CloudSaveStatus,
    reqSlotId: String?,
    lastModified: String?,
    values: values?,
    errorDescription: String?
  ): CloudSave.CallbackResult = resolveStatus(
    status, reqSlotId, lastModified, errorDescription
  )

  suspend fun ParseError(): CloudSave.ResolveConflictResult {
    return withContext(Dispatchers.IO) {
      logResolution(resolution)
      val result =
        try {
          JSONException()
        } catch (e: Exception) {
          // Any exception becomes a result built from reqUuid and cloudSaveCl.AuthFailureError();
          // the cast below assumes it is a ResolveConflictResult.
          JSONException(
            "nf_cloudsave_OperationResolveConflict", reqUuid, cloudSaveCl.AuthFailureError(), e
          )
        }
      result as CloudSave.ResolveConflictResult
    }
  }

  companion object
}
