/*
 * Checks that the login configuration query travels through hand-built network and MSL agents to
 * the rule's server, and that its answer or its failure comes back to the caller. The agents are
 * given a minimal PlatformClientContext and one shared ServiceRegistryImpl, then started, and the
 * main looper is idled before the query is made. The query's callback stores either the parsed
 * Data or the failure Status, and awaitMain waits for one of them. One test trims the server's
 * country list to check the parsed answer; the other stops the server to check the error path.
 */
package com.netflix.mediaclient.service.d

import android.os.Looper
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentStatusListener
import com.netflix.mediaclient.service.ServiceRegistryImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.awaitMain
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServerRule

/** The login configuration goes through the network and MSL agents, the volley queue and the MSL stack to the server. */
@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    @get:Rule
    val standIn = StandInServerRule()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns NgpLoginConfigurationQuery.Data on success or the Status on failure; callers cast to
     * the type they expect.
     */
    private fun fetchLoginConfig(): Any {
        // The context answers ParseError with the application; valueOf throws, so any use of it on
        // this path fails the test.
        val clientContext = object : PlatformClientContext {
            override fun ParseError() = context
            override fun valueOf() = throw UnsupportedOperationException()
        }
        val network = NoConnectionError(clientContext, emptyList(), com.netflix.mediaclient.net.NoConnectionError())
        val msl = com.netflix.mediaclient.service.msl.NoConnectionError(clientContext, listOf("network"))
        // Both agents share one registry.
        val registry = ServiceRegistryImpl(clientContext, listOf(network, msl))
        // Each agent is given the registry through AuthFailureError before start(); init results
        // are ignored.
        for (agent in listOf(network, msl)) {
            agent.AuthFailureError(registry)
            agent.start(object : AgentStatusListener {
                override fun onAgentInit(agent: Agent, status: Status) {}
            })
        }
        // Idling the main looper lets any init work the agents posted run before the query goes
        // out.
        shadowOf(Looper.getMainLooper()).idle()
        var result: Any? = null
        // The query is built on what msl.JSONException() returns, so it goes out through the MSL
        // agent just started.
        com.netflix.mediaclient.service.user.a.NetworkError(context, msl.JSONException(),
            object : com.netflix.mediaclient.service.user.a.NetworkError.ResponseCallback {
                override fun onSuccess(response: NgpLoginConfigurationQuery.Data) { result = response }
                override fun onFailure(status: Status) { result = status }
            }).fetchLoginConfig()
        awaitMain { result != null }
        return result!!
    }

    @Test
    fun loginConfigurationComesFromTheServer() {
        // The server's country list is cut to its first two entries, so the answer must list
        // exactly those two.
        standIn.server.state["countries"] = (standIn.server.state["countries"] as List<*>).take(2)
        val data = fetchLoginConfig() as NgpLoginConfigurationQuery.Data
        assertEquals("standin-login-flow", data.NetworkError()!!.flowKey)
        // The countries come back in the server's order.
        assertEquals(listOf("US", "GB"), data.JSONException()!!.map { it.AuthFailureError() })
    }

    @Test
    fun serverDownEndsInNetworkError() {
        // With the server stopped, the query's failure path must answer.
        standIn.server.stop()
        // The failure reaches onFailure as a Status whose ParseError() is NETWORK_ERROR.
        assertEquals(StatusCode.NETWORK_ERROR, (fetchLoginConfig() as Status).ParseError())
    }
}
