package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveStatus

/**
 * Result of one slot write. On conflict, currentSnapshotId and base64String describe the server's
 * copy.
 */
internal data class MutateSlotResponse(
        val responseStatus: CloudSaveStatus,
        val slotId: String,
        val currentSnapshotId: String?,
        val base64String: String?,
        val errorDescription: String?,
        val requestUuid: String,
        val remoteTimestamp: String?
)
