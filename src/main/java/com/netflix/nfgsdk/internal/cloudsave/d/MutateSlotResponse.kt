/*
 * Holds the result of one slot write: a status, the slot and request ids, and nullable snapshot
 * id, base64 data, error text and remote timestamp.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

data class ParseError(
        val responseStatus: CloudSaveStatus,
        val slotId: String,
        val currentSnapshotId: String?,
        val base64String: String?,
        val errorDescription: String?,
        val requestUuid: String,
        val remoteTimestamp: String?
) {
    /**
     * Each accessor returns one constructor value unchanged.
     */
    fun NoConnectionError(): CloudSaveStatus = responseStatus
    fun ParseError(): String = slotId
    fun NetworkError(): String? = currentSnapshotId
    fun JSONException(): String? = base64String
    fun AuthFailureError(): String? = errorDescription
    fun ServerError(): String = requestUuid
    fun `Request$ResourceLocationType`(): String? = remoteTimestamp
}
