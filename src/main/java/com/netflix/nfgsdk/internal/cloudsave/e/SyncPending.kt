/*
 * Pushes a caller's locally stored cloud-save slots to the server, for one resource key or for
 * every local key. Both public suspend entry points get a Context from netflixSdk and return early
 * when ServerError.NetworkError(context) is true, which the log treats as offline. Slots are read
 * from databaseManager filtered by the LOCAL ordinal. handleSlot then sends each slot either to
 * the ParseError deletion path or to the JSONException upload path.
 */
package com.netflix.nfgsdk.internal.cloudsave.e

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.NoConnectionError
import com.netflix.nfgsdk.internal.cloudsave.db.Slot

class `Request$ResourceLocationType`(private val callerGuid: String,
                  private val userAgent: UserAgent,
                  private val netflixSdk: com.netflix.nfgsdk.internal.ServerError,
                  private val databaseManager: com.netflix.nfgsdk.internal.cloudsave.db.JSONException,
                  private val cloudSaveCl: com.netflix.nfgsdk.internal.cloudsave.c.AuthFailureError) {

    companion object {
        private const val TAG = "nf_cloudsave_syncPending"
    }

    // A slot flagged as pending delete is deleted remotely, any other local slot is uploaded
    private suspend fun handleSlot(slot : Slot) {
        if (slot.valueOf()) {
            handlePendingDelete(slot)
        } else {
            pushSlot(slot)
        }
    }

    /**
     * Builds the upload with KEEP_LOCAL as the resolution; the work runs in the suspend
     * JSONException() call on the new object.
     */
    private suspend fun pushSlot(slot: Slot) {
        JSONException(
                callerGuid,
                slot.NoConnectionError(),
                userAgent,
                netflixSdk,
                databaseManager,
                CloudSaveResolution.KEEP_LOCAL,
                cloudSaveCl
        ).JSONException()
    }

    private suspend fun handlePendingDelete(slot: Slot) {
        Log.NetworkError(TAG, "handling pending delete case")

        ParseError(
                callerGuid,
                slot.NoConnectionError(),
                userAgent,
                netflixSdk,
                databaseManager,
                cloudSaveCl
        ).NetworkError(TAG, slot)
    }

    /**
     * Syncs the single slot stored under resource, if one is stored as LOCAL.
     */
    suspend fun NetworkError(resource: String) {
        val context: Context = netflixSdk.AuthFailureError().ParseError()
        if (ServerError.NetworkError(context)) {
            Log.NetworkError(TAG, "can't sync while offline, skipping")
            return
        }

        // A null lookup means no local slot exists for this key, so the call ends without logging.
        val slot = databaseManager.ParseError(
            callerGuid,
            resource,
            NoConnectionError.LOCAL.ordinal
        ) ?: return

        handleSlot(slot)
    }

    suspend fun ParseError() {
        val context: Context = netflixSdk.AuthFailureError().ParseError()
        if (ServerError.NetworkError(context)) {
            Log.NetworkError(TAG, "can't sync while offline, skipping")
            return
        }

        // Collects the keys of all LOCAL slots for this caller; an empty list ends the sync.
        val rsrcKeys = databaseManager.NetworkError(callerGuid, NoConnectionError.LOCAL.ordinal)
        if(rsrcKeys.isEmpty()) {
            return
        }

        // map serves only as a loop, and its result is discarded. Each key is looked up again and
        // handled in turn, and any null lookup is skipped.
        rsrcKeys.map {
            val slot = databaseManager.ParseError(
                callerGuid, it, NoConnectionError.LOCAL.ordinal
            )

            if (slot != null) {
                handleSlot(slot)
            }
        }
    }
}
