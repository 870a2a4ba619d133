/*
 * Runs the public CloudSave API against the server's cloudSave state: saving, reading, deleting,
 * resolving conflicts, listing slots, offline changes, failure statuses and per-profile slots.
 * Before each test the SDK starts and signs in with profile PROF-0001. Each API call goes through
 * await, which passes a callback that stores the result and runs the main looper until it arrives.
 * saveElsewhere writes a snapshot into the server state directly, serverSlots decodes what the
 * server holds for PROF-0001, and setOnline switches the reported network so local-only changes
 * can be made and pushed later.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.net.ConnectivityManager
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.nfgsdk.internal.SdkComponents
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.signIn
import com.netflix.nfgsdk.internal.startSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule
import java.util.Base64

/** J23–J27 from the SDK's start, signed in with a profile, through the public CloudSave. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveJobsTest {
    @get:Rule
    val standIn = StandInServerRule()
    private lateinit var cloudSave: CloudSave
    private lateinit var sdk: SdkComponents

    @Before
    fun start() {
        sdk = startSdk()
        signIn(sdk)
        // Order matters: start, then sign in with the default profile, then getCloudSave, which
        // must be non-null by then.
        cloudSave = sdk.getCloudSave()!!
    }

    private fun <R : Any> await(call: ((R) -> Unit) -> Unit): R {
        var result: R? = null
        // If the callback runs at once, the result is already set and awaitMain returns without
        // waiting.
        call { result = it }
        // A callback that never runs makes awaitMain fail after 20 s.
        awaitMain { result != null }
        return result!!
    }

    private fun save(id: String, data: String?) = await<CloudSave.SaveSlotResult> { done ->
        cloudSave.saveSlot(id, SlotInfo(data?.toByteArray()), object : CloudSave.SaveSlotCallback {
            override fun onResult(result: CloudSave.SaveSlotResult) = done(result)
        })
    }

    private fun read(id: String) = await<CloudSave.ReadSlotResult> { done ->
        cloudSave.readSlot(id, object : CloudSave.ReadSlotCallback {
            override fun onResult(result: CloudSave.ReadSlotResult) = done(result)
        })
    }

    private fun delete(id: String) = await<CloudSave.DeleteSlotResult> { done ->
        cloudSave.deleteSlot(id, object : CloudSave.DeleteSlotCallback {
            override fun onResult(result: CloudSave.DeleteSlotResult) = done(result)
        })
    }

    private fun resolve(id: String, resolution: CloudSaveResolution) = await<CloudSave.ResolveConflictResult> { done ->
        cloudSave.resolveConflict(id, resolution, object : CloudSave.ResolveConflictCallback {
            override fun onResult(result: CloudSave.ResolveConflictResult) = done(result)
        })
    }

    private fun slotIds() = await<CloudSave.GetSlotIdsResult> { done ->
        cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback {
            override fun onResult(result: CloudSave.GetSlotIdsResult) = done(result)
        })
    }

    /** The profile's slots on the server: slot id → its data. */
    @Suppress("UNCHECKED_CAST")
    private fun serverSlots(): Map<String, String?> {
        val cloudSave = standIn.server.state["cloudSave"] as Map<String, Any?>
        // Only PROF-0001's slots are read; a profile with no entry gives an empty map.
        val slots = (cloudSave["slots"] as Map<String, Any?>)["PROF-0001"] as Map<String, Map<String, Any?>>? ?: emptyMap()
        return slots.mapValues { (_, snapshot) ->
            ((snapshot["directDownload"] as Map<String, Any?>)["base64Data"] as String).let { String(Base64.getDecoder().decode(it)) }
        }
    }

    /** A save made elsewhere: the server's slot gets a new snapshot. */
    @Suppress("UNCHECKED_CAST")
    private fun saveElsewhere(id: String, data: String) {
        val cloudSave = standIn.server.state["cloudSave"] as MutableMap<String, Any?>
        // Creates the profile's slot map when the server has none yet.
        val slots = (cloudSave["slots"] as MutableMap<String, Any?>).getOrPut("PROF-0001") { LinkedHashMap<String, Any?>() }
            as MutableMap<String, Any?>
        // The new snapshot id differs from the one the SDK last saw, which is what the conflict
        // tests rely on.
        slots[id] = mutableMapOf("__typename" to "NGPProgress_Snapshot", "id" to "elsewhere-$data",
            "createTimestamp" to "2024-05-01T10:00:00Z",
            "directDownload" to mapOf("__typename" to "DirectDownload", "base64Data" to Base64.getEncoder().encodeToString(data.toByteArray())))
    }

    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The network present at construction is kept, so setOnline(true) restores it.
     */
    private val network = connectivity.activeNetworkInfo

    /**
     * A null active network is what makes the SDK see the device as offline.
     */
    private fun setOnline(online: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)

    @Test
    fun j23SaveAndJ24ReadBack() {
        assertEquals(CloudSaveStatus.OK, save("level", "one").status)
        assertEquals(mapOf("level" to "one"), serverSlots())
        assertEquals(CloudSaveStatus.OK, save("level", "two").status)
        val read = read("level")
        assertEquals(CloudSaveStatus.OK, read.status)
        assertEquals("two", String(read.slotInfo.dataBytes!!))
        // After a change elsewhere, a read returns the server's newer data rather than the earlier
        // local save.
        saveElsewhere("level", "three")
        assertEquals("three", String(read("level").slotInfo.dataBytes!!))
    }

    @Test
    fun j25DeleteSlot() {
        save("level", "one")
        assertEquals(CloudSaveStatus.OK, delete("level").status)
        assertEquals(emptyMap<String, String>(), serverSlots())
        // After the delete the server holds no slots and a read answers ERROR_UNKNOWN_SLOT_ID.
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("level").status)
    }

    @Test
    fun j23ConflictAndJ26ResolveBothWays() {
        save("level", "one")
        saveElsewhere("level", "theirs")
        // Saving after a remote change answers SLOT_CONFLICT and offers both the remote and the
        // local data.
        val conflict = save("level", "mine")
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.status)
        assertEquals("theirs" to "mine", String(conflict.conflictResolution!!.remote.dataBytes!!) to String(conflict.conflictResolution!!.local.dataBytes!!))
        // While the conflict is unresolved, a read reports it as well.
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, read("level").status)
        // KEEP_LOCAL writes the local data to the server.
        assertEquals(CloudSaveStatus.OK, resolve("level", CloudSaveResolution.KEEP_LOCAL).status)
        assertEquals(mapOf("level" to "mine"), serverSlots())
        assertEquals("mine", String(read("level").slotInfo.dataBytes!!))

        saveElsewhere("level", "theirs2")
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, save("level", "mine2").status)
        // KEEP_REMOTE keeps the server's data, and reads then return it.
        assertEquals(CloudSaveStatus.OK, resolve("level", CloudSaveResolution.KEEP_REMOTE).status)
        assertEquals(mapOf("level" to "theirs2"), serverSlots())
        val read = read("level")
        assertEquals(CloudSaveStatus.OK to "theirs2", read.status to String(read.slotInfo.dataBytes!!))
    }

    @Test
    fun j27ListPushesSavesMadeOffline() {
        saveElsewhere("a", "elsewhere")
        setOnline(false)
        // An offline save succeeds locally; the listing shows only the local slot and the server
        // stays unchanged.
        assertEquals(CloudSaveStatus.OK, save("b", "offline").status)
        assertEquals(listOf("b"), slotIds().slotIds)
        assertEquals(setOf("a"), serverSlots().keys)
        setOnline(true)
        val ids = slotIds()
        // Back online, the listing joins the server's slot with the local one and pushes the
        // offline save.
        assertEquals(CloudSaveStatus.OK to listOf("a", "b"), ids.status to ids.slotIds)
        assertEquals(mapOf("a" to "elsewhere", "b" to "offline"), serverSlots())
    }

    @Test
    fun failedSavesAnswerTheirStatusAndLeaveNothingPending() {
        // Null data is refused with ERROR_VALIDATION.
        assertEquals(CloudSaveStatus.ERROR_VALIDATION, save("level", null).status)
        save("level", "one")
        @Suppress("UNCHECKED_CAST")
        val limits = (standIn.server.state["cloudSave"] as Map<String, Any?>)["limits"] as MutableMap<String, Any?>
        // With one slot already used, a limit of 1 refuses a second slot id.
        limits["maxSlots"] = 1
        assertEquals(CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED, save("other", "two").status)
        // With 3 bytes allowed, four bytes are refused even for the existing slot.
        limits["maxSlotBytes"] = 3
        assertEquals(CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED, save("level", "four").status)
        // Failed saves leave nothing pending: the list and the server still hold only the first
        // save.
        assertEquals(listOf("level"), slotIds().slotIds)
        assertEquals(mapOf("level" to "one"), serverSlots())
        standIn.server.stop()
        // With the server stopped, a save answers ERROR_NETWORK.
        assertEquals(CloudSaveStatus.ERROR_NETWORK, save("level", "net").status)
    }

    @Test
    fun staleDeleteConflictsAndKeepLocalDeletes() {
        save("level", "one")
        saveElsewhere("level", "theirs")
        // Deleting a slot changed elsewhere conflicts; KEEP_LOCAL then carries out the delete on
        // the server.
        val conflict = delete("level")
        assertEquals(CloudSaveStatus.SLOT_CONFLICT, conflict.status)
        assertEquals("theirs", String(conflict.conflictResolution!!.remote.dataBytes!!))
        assertEquals(CloudSaveStatus.OK, resolve("level", CloudSaveResolution.KEEP_LOCAL).status)
        assertEquals(emptyMap<String, String>(), serverSlots())
    }

    @Test
    fun deleteMadeOfflineIsPushedOnRead() {
        save("level", "one")
        setOnline(false)
        // The offline delete succeeds locally while the server keeps the slot.
        assertEquals(CloudSaveStatus.OK, delete("level").status)
        assertEquals(setOf("level"), serverSlots().keys)
        setOnline(true)
        // The next read online pushes the delete first, then reports the slot as unknown.
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("level").status)
        assertEquals(emptyMap<String, String>(), serverSlots())
    }

    @Test
    fun eachProfileHasItsOwnSlots() {
        save("level", "one")
        // Switching to PROF-0002 on the same SDK gives a separate set of slots, empty so far.
        signIn(sdk, profileGuid = "PROF-0002", pin = "1234")
        assertEquals(emptyList<String>(), slotIds().slotIds)
        assertEquals(CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID, read("level").status)
        assertEquals(CloudSaveStatus.OK, save("level", "two").status)
        // The second profile's save leaves PROF-0001's slot as it was.
        assertEquals(mapOf("level" to "one"), serverSlots())
    }
}
