/*
 * Checks two rules under Robolectric. One is the install type that NetworkError puts on each
 * synthetic allocation request, driven by stubbed install and update times. The other is the byte
 * limit on event data built by AuthFailureError.fromEventData. A local Repository takes the place
 * of the GraphQL layer: it records the install type carried by each mutation and answers with an
 * empty allocation list, so the test looks only at what was sent.
 */
package com.netflix.nfgsdk.internal.f

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.mediaclient.a.e.c.a.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.JSONException
import com.netflix.nfgsdk.internal.graphql.data.d.AppVersionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules J32 rests on: the install type sent for allocation across app starts and updates; the event size limit. */
@RunWith(RobolectricTestRunner::class)
class AllocationRulesTest {
    /** Keeps the install type of each allocation request and answers with no allocations. */
    private class Repository(val sent: MutableList<AppVersionState?>) : com.netflix.nfgsdk.internal.graphql.a.ParseError {
        /**
         * No query is expected on this path; error() throws IllegalStateException, so any query
         * call ends the test.
         */
        override suspend fun <D : Query.Data> JSONException(query: Query<D>, profileId: String?) = error("no query")

        /**
         * Casts the mutation to the JSONException mutation type and records the install type from
         * its appData. getOrNull() leaves null in the list when there is no value. It then parses
         * a fixed response with an empty allocateSyntheticTests array.
         */
        override suspend fun <D : Mutation.Data> JSONException(
            mutation: Mutation<D>, recommendedPriority: NoConnectionError?, profileId: String?, isMutationRequiringOmaBearerToken: Boolean,
        ) = mutation.also { sent += (it as JSONException).appData.NetworkError().getOrNull() }
            .parseJsonResponse("""{"data":{"allocateSyntheticTests":[]}}""")
    }

    @Test
    fun installTypeFollowsTheAppsUpdates() = runBlocking {
        val sent = mutableListOf<AppVersionState?>()
        // The install time is 1000 and the update time starts equal to it; moving the update time
        // to 2000 later stands for an app update.
        var updated = 1000L
        val allocation = NetworkError(RuntimeEnvironment.getApplication(), Repository(sent), { },
            appInstallTimeProvider = { 1000L }, appUpdateTimeProvider = { updated })
        allocation.sendSyntheticAllocation()
        allocation.sendSyntheticAllocation()
        updated = 2000L
        allocation.sendSyntheticAllocation()
        allocation.sendSyntheticAllocation()
        // Expected trace: the first start gives NEW_INSTALL and the repeat gives NORMAL. Once the
        // update time moves to 2000, the next start gives APP_UPDATED and the one after gives
        // NORMAL again.
        assertEquals(listOf(AppVersionState.NEW_INSTALL, AppVersionState.NORMAL, AppVersionState.APP_UPDATED, AppVersionState.NORMAL), sent)
    }

    @Test
    fun eventDataIsLimitedTo8000BytesNotCharacters() {
        // € takes three bytes in UTF-8, so this payload is 3011 characters but 9011 bytes, which
        // is over 8000. The 3000 'e' payload below has the same 3011 characters but only 3011
        // bytes.
        val data = "{\"text\":\"${"€".repeat(3000)}\"}"
        // The small payload builds an event whose type array starts with the given name, "ok".
        assertEquals(listOf("ok"), listOf(com.netflix.nfgsdk.internal.h.AuthFailureError.fromEventData("ok", "{\"text\":\"${"e".repeat(3000)}\"}", null))
            .map { it.toJSONObject().getJSONArray("type")[0] })
        // Only the byte count differs from the accepted payload, so the rejection shows that bytes
        // are counted rather than characters.
        assertThrows(IllegalArgumentException::class.java) { com.netflix.nfgsdk.internal.h.AuthFailureError.fromEventData("big", data, null) }
    }
}
