/*
 * Reads one cloud-save slot for a caller profile on the IO dispatcher and returns a
 * CloudSave.ReadSlotResult. readSlot logs the start and may skip all remote work when a check on
 * netflixSdk passes. Otherwise it runs a `Request$ResourceLocationType` step, then loadSlot, which
 * makes a request and writes the response into databaseManager. finishRead then reads the stored
 * values back for callerGuid and reqSlotId, settles a final status, and buildReadResult turns them
 * into the result and reports it through cloudSaveCl. An exception inside either try block in
 * readSlot goes to handleError, which returns a result with empty values.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.ExtendedSlotInfo
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.values
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each step keys storage by callerGuid and reqSlotId, and the final result is checked against the
 * profile that is current at the end of the read.
 */
class AuthFailureError(
    private val callerGuid: String,
    private val reqSlotId: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.ServerError,
    private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.JSONException,
    private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError
) {

    suspend fun readSlot(): CloudSave.ReadSlotResult {
        return withContext(Dispatchers.IO) {
            logReadStart()

            // When this check passes, no request is made and the result is built from what is
            // already stored, starting from OK.
            if (ServerError.AuthFailureError.NetworkError(netflixSdk.AuthFailureError().ParseError())
            ) {
                return@withContext finishRead(CloudSaveStatus.OK, null).also {
                    ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
                }
            }

            // A failure here returns the error result at once, so loadSlot never runs.
            try {
                val cloudStorage = `Request$ResourceLocationType`(
                    callerGuid,
                    userAgent,
                    netflixSdk,
                    databaseManager,
                    cloudSaveCl
                )
                cloudStorage.NetworkError(reqSlotId)
            } catch (ex: Exception) {
                return@withContext handleError(ex)
            }

            return@withContext try {
                loadSlot()
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private suspend fun loadSlot(): CloudSave.ReadSlotResult {
        val requestMaker = com.netflix.nfgsdk.internal.cloudsave.d.JSONException(
            reqSlotId,
            userAgent
        )

        val response = requestMaker.JSONException()
        val status = response.NoConnectionError()

        // Only one write happens: none when the status passes the check, the converted response
        // when it has a body, otherwise a NetworkError call marked with the REMOTE ordinal.
        if (ServerError.AuthFailureError.AuthFailureError(status)) {
            // nothing is stored for this status
        } else if (response.JSONException() != null) {
            databaseManager.AuthFailureError(
                ServerError.AuthFailureError.NetworkError(
                    callerGuid,
                    response
                )
            )
        } else {
            databaseManager.NetworkError(
                callerGuid,
                reqSlotId,
                com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.REMOTE
                    .ordinal
            )
        }

        val errorType = response.NoConnectionError()
        val errorMessage = response.AuthFailureError()

        // The helper in also runs only after the result has been built from the stored values.
        return finishRead(errorType, errorMessage).also {
            ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
        }
    }

    private fun buildReadResult(
        status: CloudSaveStatus,
        values: values,
        s: String?
    ): CloudSave.ReadSlotResult {

        var updatedStatus = status
        var values = values

        // If the active profile changed during the read, the status is replaced and both values
        // are dropped, so data from the old profile is not returned.
        if (callerGuid != userAgent.currentProfileGuid) {
            updatedStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            values = com.netflix.nfgsdk.internal.cloudsave.db.values(null, null)
        }

        ServerError.AuthFailureError.AuthFailureError(
            "nf_cloudsave_OperationReadSlot",
            updatedStatus,
            values
        )

        // The reported fields come from the NetworkError value first and fall back to the
        // ParseError value.
        cloudSaveCl.ParseError(
            CloudSaveReadType.readId,
            reqSlotId,
            values.NetworkError()?.NetworkError() ?: values.ParseError()?.NetworkError(),
            updatedStatus.name,
            values.NetworkError()?.ParseError() ?: values.ParseError()?.ParseError()
        )

        // When both values exist, the slot info is left empty and the values go in the third
        // argument instead.
        if (values.ParseError() != null && values.NetworkError() != null) {
            return CloudSave.ReadSlotResult(
                ExtendedSlotInfo(
                    null,
                    null
                ),
                updatedStatus,
                ServerError.AuthFailureError.NoConnectionError(values),
                s
            )
        }

        // The other slot is used when the first one is missing or flagged
        val slot =
            if (values.ParseError()?.valueOf() == false) values.ParseError() else values.NetworkError()

        return CloudSave.ReadSlotResult(
            ExtendedSlotInfo(
                slot?.`Request$ResourceLocationType`(),
                slot?.ParseError()
            ),
            updatedStatus,
            null,
            s
        )
    }

    /**
     * Later checks override earlier ones: with a passing status and both values present, where the
     * ParseError value has a non-null inner ParseError, the status becomes SLOT_CONFLICT and then
     * OK.
     */
    private suspend fun finishRead(
        status: CloudSaveStatus,
        s: String?
    ): CloudSave.ReadSlotResult {

        val values =
            ServerError.AuthFailureError.ParseError(
                callerGuid,
                reqSlotId,
                databaseManager
            )

        var resolvedStatus = status

        if (values.ParseError() != null && values.NetworkError() != null) {
            resolvedStatus = CloudSaveStatus.SLOT_CONFLICT
        }

        // When the check passes and nothing is stored, the slot id is treated as unknown.
        if (ServerError.AuthFailureError.NetworkError(netflixSdk.AuthFailureError().ParseError())
            && values.ParseError() == null
            && values.NetworkError() == null
        ) {
            resolvedStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        }

        if (values.ParseError() != null && values.ParseError()?.ParseError() == null) {
            resolvedStatus = CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
        } else if (ServerError.AuthFailureError.AuthFailureError(status) &&
            (values.ParseError() != null || values.NetworkError() != null)
        ) {
            resolvedStatus = CloudSaveStatus.OK
        }

        return buildReadResult(resolvedStatus, values, s)
    }

    /**
     * Maps the exception to a status and reports it with the exception's message, then builds a
     * result with both values null, so the profile-switch check still applies.
     */
    private fun handleError(e: Exception): CloudSave.ReadSlotResult {
        val errorStatus = ServerError.AuthFailureError.JSONException(e)
        ServerError.AuthFailureError.NetworkError(
            e.message,
            errorStatus,
            cloudSaveCl.AuthFailureError(),
            e
        )
        return buildReadResult(errorStatus, values(null, null), null)
    }

    /**
     * Runs the same helper that runs after each finishRead, before any request is made.
     */
    private suspend fun logReadStart() {
        Log.NetworkError(
            "nf_cloudsave_OperationReadSlot",
            "$callerGuid, slotId: $reqSlotId"
        )
        ServerError.AuthFailureError.AuthFailureError(callerGuid, databaseManager)
    }
}
