/*
 * Handles one save-slot request and turns its outcome into a CloudSave.SaveSlotResult. saveSlot
 * runs on the IO dispatcher and rejects a slot with no data bytes. Otherwise it builds a Slot from
 * slotInfo and reqUuid, passes it to the inherited ParseError, then branches on
 * ServerError.AuthFailureError.NetworkError for the SDK context. Results built through the
 * overridden ParseError callback go to sendResponse, which reports the write to cloudSaveCl and
 * attaches a ConflictResolution only when a slot is given.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ConflictResolution
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * reqUuid defaults to a fresh ServerError.AuthFailureError.ParseError() value for each instance
 * unless the caller supplies one.
 */
class SaveSlotOperation(
    callerGuid: String,
    reqSlotId: String,
    userAgent: UserAgent,
    netflixSdk: com.netflix.nfgsdk.internal.ServerError,
    databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.JSONException,
    private val slotInfo: SlotInfo,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError,
    private val reqUuid: String = ServerError.AuthFailureError.ParseError()
) :
    NetworkError(callerGuid, reqSlotId, userAgent, netflixSdk, databaseManager) {

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }

    /**
     * The status is built from writeResult, slotId, callerGuid and the profile guid current at
     * call time.
     */
    fun sendResponse(
        writeResult: CloudSaveStatus,
        slotId: String?,
        conflictSlotId: String?,
        slot: com.netflix.nfgsdk.internal.cloudsave.db.values?,
        message: String?
    ): CloudSave.SaveSlotResult {
        val saveResult = ServerError.AuthFailureError.AuthFailureError(
            writeResult,
            slotId,
            callerGuid,
            userAgent.currentProfileGuid
        )

        // This report uses reqSlotId, not the slotId parameter, along with the status name.
        cloudSaveCl.NoConnectionError(
            CloudSaveWriteType.saveSlot,
            reqSlotId,
            conflictSlotId,
            saveResult.name
        )
        // With no slot, the result carries only the status and message; with a slot, a
        // ConflictResolution derived from it is added.
        return if (slot == null) {
            Log.NetworkError(TAG, "sendResponse: status: ${saveResult.name}")
            CloudSave.SaveSlotResult(saveResult, errorDescription = message)
        } else {
            ServerError.AuthFailureError.AuthFailureError(TAG, saveResult, slot)
            val conflict: ConflictResolution = ServerError.AuthFailureError.NoConnectionError(slot)
            CloudSave.SaveSlotResult(saveResult, conflict, message)
        }
    }

    /**
     * This override routes callback results created by the base class through sendResponse.
     */
    override fun ParseError(
        writeResult: CloudSaveStatus,
        slotId: String?,
        conflictSlotId: String?,
        slot: com.netflix.nfgsdk.internal.cloudsave.db.values?,
        message: String?
    ): CloudSave.CallbackResult = sendResponse(writeResult, slotId, conflictSlotId, slot, message)

    /**
     * Saves [slotInfo] on the IO dispatcher and reports the outcome as a [CloudSave.SaveSlotResult].
     */
    suspend fun saveSlot(): CloudSave.SaveSlotResult = withContext(Dispatchers.IO) {
        try {
            // Only a null array is rejected here; a zero-length array goes on to be saved.
            if (slotInfo.dataBytes == null) {
                return@withContext sendResponse(
                    CloudSaveStatus.ERROR_VALIDATION,
                    reqSlotId,
                    null,
                    null,
                    "data bytes empty"
                )
            }
            val slot: Slot = NetworkError(slotInfo, reqUuid)
            ParseError(slot)
            val context: Context = netflixSdk.AuthFailureError().ParseError()
            // On the true branch this reports OK with reqSlotId and no conflict slot; otherwise
            // JSONException builds the result from the slot.
            return@withContext if (ServerError.AuthFailureError.NetworkError(context)) {
                val result = ParseError(CloudSaveStatus.OK, reqSlotId, null) as CloudSave.SaveSlotResult
                // In both branches this call runs after the result is built and before it is
                // returned.
                ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
                result
            } else {
                val result = JSONException(TAG, slot)
                ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
                result as CloudSave.SaveSlotResult
            }
        } catch (ex: Exception) {
            // Any exception thrown above ends here and is reported with reqUuid and
            // cloudSaveCl.AuthFailureError().
            return@withContext JSONException(
                TAG,
                reqUuid,
                cloudSaveCl.AuthFailureError(),
                ex
            ) as CloudSave.SaveSlotResult
        }
    }
}
