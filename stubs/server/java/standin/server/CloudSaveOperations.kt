package standin.server

import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32

/**
 * Cloud save: each profile's slots (state "cloudSave.slots": profile guid → slot id → current snapshot). A save or
 * delete names the snapshot it replaces; a stale one answers the conflict with the server's snapshot. A save's
 * CRC32 (of its base64 text) is checked, and the slot count and size limits of "cloudSave.limits" are enforced.
 */
val cloudSaveOperations: Map<String, Operation> = mapOf(
    "NgpProgressGetSlotIds" to Operation { call ->
        mapOf(
            "ngpProgress_slots" to slots(call).map { (id, snapshot) ->
                mapOf("__typename" to "NGPProgress_Slot", "slotClientId" to id,
                    "currentSnapshot" to mapOf("__typename" to "NGPProgress_Snapshot", "id" to snapshot["id"]))
            },
        )
    },
    "NgpProgressReadSlot" to Operation { call ->
        val id = call.variables["slotName"] as String
        val snapshot = slots(call)[id]
        mapOf(
            "ngpProgress_slot" to when {
                id.isEmpty() -> validationError("slot id is empty")
                snapshot == null -> typed("NGPProgress_SlotNotFoundError")
                else -> mapOf("__typename" to "NGPProgress_Slot", "slotClientId" to id, "currentSnapshot" to snapshot)
            },
        )
    },
    "NgpProgressSaveSlot" to Operation { call -> mapOf("ngpProgress_saveSlot" to save(call)) },
    "NgpProgressDeleteSlot" to Operation { call ->
        val id = call.variables["slotName"] as String
        val slots = slots(call)
        val snapshot = slots[id]
        mapOf(
            "ngpProgress_deleteSlot" to when {
                id.isEmpty() -> validationError("slot id is empty")
                snapshot == null -> typed("NGPProgress_SlotNotFoundError")
                snapshot["id"] != call.variables["snapShotId"] -> conflict(snapshot)
                else -> {
                    slots.remove(id)
                    mapOf("__typename" to "NGPProgress_DeleteSlotSuccess", "slotClientId" to id,
                        "lastSnapshotId" to snapshot["id"])
                }
            },
        )
    },
)

private fun save(call: Call): Map<String, Any?> {
    val id = call.variables["slotName"] as String
    val base64 = call.variables["base64Data"] as String
    val bytes = try {
        Base64.getDecoder().decode(base64)
    } catch (e: IllegalArgumentException) {
        return validationError("data is not base64")
    }
    if (id.isEmpty()) return validationError("slot id is empty")
    val crc = CRC32().apply { update(base64.toByteArray()) }.value.toString()
    if (call.variables["crc"] != null && call.variables["crc"] != crc) return typed("NGPProgress_SnapshotChecksumError")
    val slots = slots(call)
    val current = slots[id]
    if (current != null && current["id"] != call.variables["snapShotId"]) return conflict(current)
    @Suppress("UNCHECKED_CAST")
    val limits = (call.server.state["cloudSave"] as Map<String, Any?>)["limits"] as Map<String, Any?>
    if (current == null && slots.size >= (limits["maxSlots"] as Number).toInt()) {
        return typed("NGPProgress_SlotLimitExceededError")
    }
    if (bytes.size > (limits["maxSlotBytes"] as Number).toInt()) return typed("NGPProgress_SizeLimitExceededError")
    val snapshot = mutableMapOf<String, Any?>(
        "__typename" to "NGPProgress_Snapshot", "id" to UUID.randomUUID().toString(),
        "createTimestamp" to Instant.now().toString(),
        "directDownload" to mapOf("__typename" to "DirectDownload", "base64Data" to base64),
    )
    slots[id] = snapshot
    return mapOf(
        "__typename" to "NGPProgress_SaveSlotSuccess",
        "slot" to mapOf("__typename" to "NGPProgress_Slot", "slotClientId" to id, "currentSnapshot" to snapshot),
    )
}

/** The slots of the request's profile. */
@Suppress("UNCHECKED_CAST")
fun slots(call: Call): MutableMap<String, MutableMap<String, Any?>> {
    val profile = call.profileGuid ?: throw GraphQLError("no profile")
    val cloudSave = call.server.state["cloudSave"] as MutableMap<String, Any?>
    val byProfile = cloudSave.getOrPut("slots") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
    return byProfile.getOrPut(profile) { LinkedHashMap<String, Any?>() } as MutableMap<String, MutableMap<String, Any?>>
}

private fun typed(typename: String) = mapOf("__typename" to typename)

private fun validationError(description: String) =
    mapOf("__typename" to "NGPProgress_ValidationError", "description" to description)

private fun conflict(snapshot: Map<String, Any?>) =
    mapOf("__typename" to "NGPProgress_SlotConflictError", "currentSnapshot" to snapshot)
