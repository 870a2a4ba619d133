/*
 * Checks the save-slot mutation built by addContext. Its variables must serialize under slotName,
 * snapShotId, base64Data and crc, and both response shapes, a success and a slot conflict, must
 * parse through its adapters. parse wraps an outcome in a data envelope and unwraps it with
 * non-null assertions, so an error or a missing field fails the test.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Test

// NgpProgressSaveSlot through its given variables and response adapters, read with the names the
// cloud-save caller uses (J23, J26).
class SaveSlotMutationTest {
    /**
     * The arguments map in order to slotName, snapShotId, base64Data and crc, as the variables
     * assertion below checks.
     */
    private val mutation = addContext("slot1", "snap1", "QUJD", "7")

    private fun parse(outcome: String) =
        mutation.parseJsonResponse("""{"data":{"ngpProgress_saveSlot":$outcome}}""").dataAssertNoErrors.NoConnectionError()!!

    @Test
    fun variablesAndBothOutcomes() {
        // MapJsonWriter collects the request as nested maps, so the variables can be compared as a
        // plain Map.
        val writer = MapJsonWriter()
        mutation.composeJsonRequest(writer)
        assertEquals(mapOf("slotName" to "slot1", "snapShotId" to "snap1", "base64Data" to "QUJD", "crc" to "7"),
            (writer.root() as Map<*, *>)["variables"])

        val saved = parse("""{"__typename":"NGPProgress_SaveSlotSuccess","slot":{"slotClientId":"slot1",
            "currentSnapshot":{"__typename":"NGPProgress_Snapshot","id":"snap2","createTimestamp":"2024-05-01T10:00:00Z"}}}""")
        // In the success branch the typename is kept, and the new snapshot id, snap2, is reached
        // through the slot's current snapshot.
        assertEquals("NGPProgress_SaveSlotSuccess", saved.ParseError())
        assertEquals("snap2", saved.JSONException()!!.JSONException().NetworkError().NoConnectionError().AuthFailureError())

        val conflict = parse("""{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":{"__typename":"NGPProgress_Snapshot",
            "id":"snap3","createTimestamp":"2024-05-02T10:00:00Z","directDownload":{"base64Data":"REVG"}}}""")
        // In the conflict branch the server's current snapshot comes with its directDownload data,
        // here snap3 and REVG.
        val snapshot = conflict.AuthFailureError()!!.JSONException()!!.NetworkError()
        assertEquals("snap3" to "REVG", snapshot.NetworkError() to snapshot.NoConnectionError()!!.AuthFailureError())
    }
}
