/*
 * Pairs a status with a list of slot ids, and each is also returned through an accessor.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

internal data class values(
        val responseStatus: CloudSaveStatus,
        val slotIds: List<String>
) {
    fun JSONException(): CloudSaveStatus = responseStatus
    fun NetworkError(): List<String> = slotIds
}
