/*
 * Returns the caller's saved-data slot IDs, running all work on the IO dispatcher. The public
 * entry first runs a database step, then tests a context obtained from the SDK. When that test
 * holds, it answers from the database alone with unsynced IDs. Otherwise it runs a separate
 * request object, fetches remote IDs, deletes REMOTE database rows missing from that listing, and
 * merges remote and database IDs. Every outcome, including exceptions mapped to an error status
 * with an empty list, passes through sendResponse, which logs, records the read and builds the
 * result.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError
import com.netflix.nfgsdk.internal.cloudsave.db.JSONException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds one caller's profile GUID and the collaborators for a single slot-ID read; the GUID is
 * compared with the current profile only when the response is built.
 */
internal class NoConnectionError(
    private val callerGuid: String,
    private val userAgent: UserAgent,
    private val netflixSdk: com.netflix.nfgsdk.internal.ServerError,
    private val databaseManager: JSONException,
    private val cloudSaveCl: AuthFailureError
) {

    private fun sendResponse(
        status: CloudSaveStatus,
        slotIds: List<String>
    ): CloudSave.GetSlotIdsResult {
        val finalStatus: CloudSaveStatus
        val finalSlotIds: List<String>
        // The profile is checked after the work is done, so a switch during the request discards
        // the results: GUID a against current profile b yields the interrupt status and no IDs.
        if (callerGuid != userAgent.currentProfileGuid) {
            finalStatus = CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
            finalSlotIds = emptyList()
        } else {
            finalStatus = status
            finalSlotIds = slotIds
        }
        // This uses finalStatus, so OK is reported and returned whenever that check passes and
        // finalSlotIds is non-empty.
        val reportStatus =
            if (ServerError.AuthFailureError.AuthFailureError(finalStatus) && finalSlotIds.isNotEmpty()) {
                CloudSaveStatus.OK
            } else {
                finalStatus
            }
        // Records the getIds read with the same status that is logged and returned, so all three
        // agree.
        cloudSaveCl.ParseError(
            CloudSaveReadType.getIds,
            null,
            null,
            reportStatus.name
        )
        Log.NetworkError(
            "nf_cloudsave_OperationGetIds",
            "sendResponse: status: ${reportStatus.name}, data: $finalSlotIds"
        )
        return CloudSave.GetSlotIdsResult(finalSlotIds, reportStatus)
    }

    private suspend fun fetchDbSlots() {
        Log.NetworkError(
            "nf_cloudsave_OperationGetIds",
            callerGuid
        )
        ServerError.AuthFailureError.AuthFailureError(
            callerGuid,
            databaseManager
        )
    }

    /**
     * Removes remote slot entries from the DB whose IDs are absent from the given response.
     */
    private suspend fun pruneStaleRemoteEntries(getResponse: com.netflix.nfgsdk.internal.cloudsave.d.values) {
        // Returns without touching the database when the check on the response status holds.
        if (ServerError.AuthFailureError.AuthFailureError(getResponse.JSONException())) return

        val dbSlots = databaseManager.NetworkError(
            callerGuid,
            com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.REMOTE.ordinal
        ).toMutableList()
        // Removing each remote ID leaves only the REMOTE rows absent from the response: database
        // [a,b,c] and remote [b] leaves [a,c] to delete.
        getResponse.NetworkError().forEach { sId ->
            dbSlots.remove(sId)
        }
        Log.NetworkError(
            "nf_cloudsave_OperationGetIds",
            "pruneStaleRemoteEntries pruned remote dbSlots: $dbSlots"
        )
        // Each leftover ID is passed once, with the REMOTE ordinal, to the per-slot database call.
        dbSlots.forEach { sId ->
            databaseManager.NetworkError(
                callerGuid,
                sId,
                com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.REMOTE.ordinal
            )
        }
    }

    /**
     * Returns the distinct DB slot IDs for the caller.
     */
    private suspend fun loadDbSlotIds(): List<String> {
        return databaseManager.JSONException(callerGuid).distinct()
    }

    /**
     * Returns the DB slot IDs, excluding those whose local slot entry reports valueOf().
     */
    private suspend fun findUnsyncedIds(): List<String> {
        val dbSlotIds = loadDbSlotIds()
        // An empty list is returned as is, which skips the per-slot queries.
        if (dbSlotIds.isEmpty()) return dbSlotIds

        // A null lookup counts as unsynced because null == true is false: for IDs [a,b] where only
        // a's LOCAL entry returns true, the result is [b].
        val syncedIds = dbSlotIds
            .filter { sId ->
                databaseManager.ParseError(
                    callerGuid,
                    sId,
                    com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError.LOCAL.ordinal
                )?.valueOf() == true
            }
            .toSet()
        return dbSlotIds.minus(syncedIds)
    }


    /**
     * Performs the Get Slot IDs functionality: gets all available saved data slot IDs belonging to this user
     */
    suspend fun JSONException(): CloudSave.GetSlotIdsResult {
        return withContext(Dispatchers.IO) {
            // This runs before the try, so a failure here reaches the caller instead of becoming
            // an error result.
            fetchDbSlots()
            try {
                val context = netflixSdk.AuthFailureError().ParseError()
                if (ServerError.AuthFailureError.NetworkError(context)) {
                    val data: List<String> = findUnsyncedIds()
                    val result = sendResponse(
                        CloudSaveStatus.OK,
                        data
                    )
                    // The same database step as in fetchDbSlots runs again after the response is
                    // built, on this path as on the remote one.
                    ServerError.AuthFailureError.AuthFailureError(
                        callerGuid,
                        databaseManager
                    )
                    return@withContext result
                }

                // This runs with the same collaborators before the remote fetch, and its return
                // value is not used.
                `Request$ResourceLocationType`(
                    callerGuid,
                    userAgent,
                    netflixSdk,
                    databaseManager,
                    cloudSaveCl
                ).ParseError()

                // Fetch the remote slot IDs
                val getResponse =
                    com.netflix.nfgsdk.internal.cloudsave.d.NetworkError(userAgent).ParseError()
                pruneStaleRemoteEntries(getResponse)


                // Merge the remote IDs with the IDs stored in the DB
                val dbSlotIds: List<String> = databaseManager.NetworkError(callerGuid)
                // Remote IDs come first, then database IDs, and distinct keeps first occurrences:
                // remote [a,b] and database [b,c] give [a,b,c].
                val retList = (getResponse.NetworkError() + dbSlotIds).distinct()
                // The status passed here is the remote response's status, not a fixed OK.
                val result = sendResponse(
                    getResponse.JSONException(),
                    retList
                )
                ServerError.AuthFailureError.AuthFailureError(
                    callerGuid,
                    databaseManager
                )
                return@withContext result
            } catch (t: Exception) {
                // The exception is mapped to one status, which is reported with the message and
                // then returned with an empty list; a profile switch still overrides it in
                // sendResponse.
                val status = ServerError.AuthFailureError.JSONException(t)
                ServerError.AuthFailureError.NetworkError(
                    t.message,
                    status,
                    cloudSaveCl.AuthFailureError(),
                    t
                )
                return@withContext sendResponse(status, emptyList())
            }
        }
    }

    private companion object
}
