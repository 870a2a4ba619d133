/*
 * Declares an asynchronous, slot-based save API in which every operation reports completion by
 * calling onResult on a one-method callback rather than returning a value. Each result type
 * extends CallbackResult, so every outcome carries a CloudSaveStatus and optional error text.
 * Saves, reads and deletes may also carry a ConflictResolution, and resolveConflict takes a
 * CloudSaveResolution for a given slot id.
 */
package com.netflix.android.api.cloudsave

interface CloudSave {
    fun getSlotIds(callback: GetSlotIdsCallback)
    fun saveSlot(slotId: String, slotInfo: SlotInfo, callback: SaveSlotCallback)
    fun readSlot(slotId: String, callback: ReadSlotCallback)
    fun deleteSlot(slotId: String, callback: DeleteSlotCallback)
    fun resolveConflict(
        slotId: String,
        resolution: CloudSaveResolution,
        callback: ResolveConflictCallback,
    )

    interface ResolveConflictCallback {
        fun onResult(result: ResolveConflictResult)
    }

    interface DeleteSlotCallback {
        fun onResult(result: DeleteSlotResult)
    }

    interface ReadSlotCallback {
        fun onResult(result: ReadSlotResult)
    }

    interface SaveSlotCallback {
        fun onResult(result: SaveSlotResult)
    }

    interface GetSlotIdsCallback {
        fun onResult(result: GetSlotIdsResult)
    }

    abstract class CallbackResult(
        @JvmField val status: CloudSaveStatus,
        @JvmField val errorDescription: String?,
    )

    class GetSlotIdsResult(
        @JvmField val slotIds: List<String>,
        status: CloudSaveStatus,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    class SaveSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    /**
     * slotInfo is non-nullable, so every ReadSlotResult holds a SlotInfo whatever its status.
     */
    class ReadSlotResult(
        @JvmField val slotInfo: SlotInfo,
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    class DeleteSlotResult(
        status: CloudSaveStatus,
        @JvmField val conflictResolution: ConflictResolution? = null,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)

    class ResolveConflictResult(
        status: CloudSaveStatus,
        errorDescription: String? = null,
    ) : CallbackResult(status, errorDescription)
}
