/*
 * Deletes one cloud save slot: deleteSlot runs on the IO dispatcher, logs, builds a local Slot
 * from the stored manifest and releases it through databaseManager. A check on the SDK context
 * decides whether OK is returned at once or an online request is sent, and handleDeleteSlot maps
 * that request's status to database updates. Every result goes through sendResponse, and
 * handleError turns any thrown Exception into an error result.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.values
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Handles deletion of Cloud Saved slots. */
class ParseError(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.ServerError,
    private val databaseManager: JSONException,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError,
    private val reqUuid: String = ServerError.ParseError(),
) {

    /**
     * The given status is replaced by what ServerError.AuthFailureError returns for it with the
     * slot id and the current profile guid, and that adjusted status is the one logged and
     * returned.
     */
    private fun sendResponse(
        status: CloudSaveStatus,
        slotId: String?,
        dbValues: values?,
        message: String?
    ): CloudSave.DeleteSlotResult {
        val status = ServerError.AuthFailureError(status, slotId, callerGuid, userAgent.currentProfileGuid)
        // The analytics event always carries reqSlotId, even when a different slotId is passed in.
        cloudSaveCl.NoConnectionError(
            CloudSaveWriteType.deleteSlot,
            reqSlotId,
            dbValues?.NetworkError()?.NetworkError(),
            status.name
        )
        // A resolution is built only when dbValues is present, which only the SLOT_CONFLICT branch
        // supplies.
        if (dbValues == null) {
            Log.NetworkError("nf_cloudsave_OperationDeleteSlot", "sendResponse: status: ${status.name}")
            return CloudSave.DeleteSlotResult(status, null, message)
        } else {
            ServerError.AuthFailureError("nf_cloudsave_OperationDeleteSlot", status, dbValues)
            val resolution = ServerError.NoConnectionError(dbValues)
            return CloudSave.DeleteSlotResult(status, resolution, message)
        }
    }

    private suspend fun handleDeleteSlot(
        slot: Slot,
        parseError: com.netflix.nfgsdk.internal.cloudsave.d.ParseError
    ): CloudSave.DeleteSlotResult {
        // The two early returns below skip the trailing ServerError.AuthFailureError call that the
        // when branches run.
        val manifest = databaseManager.NetworkError(callerGuid, parseError.ParseError(), parseError.ServerError())
        // A null manifest is reported as ERROR_NETWORK whatever status the response carried.
        if (manifest == null) {
            return sendResponse(CloudSaveStatus.ERROR_NETWORK, parseError.ParseError(), null, null)
        } else if (ServerError.AuthFailureError(parseError.NoConnectionError())) {
            return sendResponse(parseError.NoConnectionError(), parseError.ParseError(), null, null)
        }
        // Every branch first calls databaseManager.JSONException with the response's ServerError
        // value. OK, ERROR_VALIDATION and ERROR_UNKNOWN_SLOT_ID also write the REMOTE ordinal for
        // the slot.
        return when (parseError.NoConnectionError()) {
            CloudSaveStatus.OK -> {
                databaseManager.JSONException(callerGuid, reqSlotId, parseError.ServerError())
                databaseManager.NetworkError(callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal)
                sendResponse(CloudSaveStatus.OK, parseError.ParseError(), null, null)
            }

            CloudSaveStatus.SLOT_CONFLICT -> {
                databaseManager.JSONException(callerGuid, reqSlotId, parseError.ServerError())
                // The local val shadows the parameter; the new slot and the conflict payload are
                // stored, then read back as dbValues so the response carries a resolution.
                val slot = ServerError.AuthFailureError(callerGuid, slot)
                databaseManager.ParseError(slot)

                val slotConflictPayload = ServerError.NetworkError(callerGuid, parseError)
                databaseManager.ParseError(slotConflictPayload)
                val dbValues = ServerError.ParseError(callerGuid, reqSlotId, databaseManager)
                sendResponse(parseError.NoConnectionError(), reqSlotId, dbValues, null)
            }

            CloudSaveStatus.ERROR_VALIDATION, CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID -> {
                databaseManager.JSONException(callerGuid, reqSlotId, parseError.ServerError())
                databaseManager.NetworkError(callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal)
                // Only these statuses pass a message, taken from the response.
                sendResponse(parseError.NoConnectionError(), parseError.ParseError(), null, parseError.AuthFailureError())
            }

            CloudSaveStatus.ERROR_INTERNAL -> {
                databaseManager.JSONException(callerGuid, reqSlotId, parseError.ServerError())
                sendResponse(parseError.NoConnectionError(), reqSlotId, null, null)
            }

            else -> {
                databaseManager.JSONException(callerGuid, reqSlotId, parseError.ServerError())
                sendResponse(parseError.NoConnectionError(), reqSlotId, null, null)
            }
        }.also {
            ServerError.AuthFailureError(callerGuid, databaseManager)
        }
    }

    private suspend fun releaseSlot(slot: Slot) {
        databaseManager.AuthFailureError(callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal)
        databaseManager.AuthFailureError(slot)
    }

    private suspend fun logDelete() {
        Log.NetworkError("nf_cloudsave_OperationDeleteSlot", "$callerGuid, slotId: $reqSlotId")

        ServerError.AuthFailureError(callerGuid, databaseManager)
    }

    /**
     * The Slot is marked with the LOCAL ordinal and carries reqUuid. When
     * ServerError.NetworkError(context) returns false, the online path runs; otherwise OK is
     * returned without contacting the server.
     */
    private suspend fun loadSlot(): CloudSave.DeleteSlotResult {
        val manifest = databaseManager.NoConnectionError(callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal)
        val slot = Slot(callerGuid, reqSlotId, null, NoConnectionError.LOCAL.ordinal, manifest, reqUuid, null)
        releaseSlot(slot)

        val context: Context = netflixSdk.AuthFailureError().ParseError()
        return if (!ServerError.NetworkError(context)) {
            NetworkError("nf_cloudsave_OperationDeleteSlot", slot)
        } else {
            sendResponse(CloudSaveStatus.OK, reqSlotId, null, null)
                .also {
                    ServerError.AuthFailureError(callerGuid, databaseManager)
                }
        }
    }

    suspend fun NetworkError(tag: String, slot: Slot): CloudSave.DeleteSlotResult {
        val manifest = databaseManager.NoConnectionError(callerGuid, reqSlotId, NoConnectionError.REMOTE.ordinal)
        Log.NetworkError(tag, "handleOnlineDeleteRequest ${slot.NoConnectionError()}, $manifest")
        val request = com.netflix.nfgsdk.internal.cloudsave.d.AuthFailureError(
            reqSlotId, manifest, slot.ServerError()!!, userAgent, slot.JSONException()
        )
        return handleDeleteSlot(slot, request.NetworkError())
    }

    private fun handleError(exception: Exception): CloudSave.DeleteSlotResult {
        // The status comes from ServerError.JSONException for the exception, which is reported
        // with cloudSaveCl's AuthFailureError value before the response is built.
        val status = ServerError.JSONException(exception)
        ServerError.NetworkError(exception.message, status, cloudSaveCl.AuthFailureError(), exception)
        return sendResponse(status, reqSlotId, null, null)
    }

    suspend fun deleteSlot(): CloudSave.DeleteSlotResult {
        return withContext(Dispatchers.IO) {
            // logDelete runs outside the try, so an exception from it is not turned into a result
            // and reaches the caller.
            logDelete()
            try {
                loadSlot()
            } catch (exception: Exception) {
                handleError(exception)
            }
        }
    }

    companion object {

    }
}
