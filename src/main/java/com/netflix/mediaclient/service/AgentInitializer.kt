package com.netflix.mediaclient.service

/**
 * Orders the start of the agents: an agent starts once every agent it depends on has started.
 */
class AgentInitializer(agents: List<Agent>, agentsOnError: List<Agent>) {
    private val agents: List<ParseError> = agents.map { it as ParseError }
    private val started = HashSet<String>()

    /** Agents started only when another agent fails. */
    val agentsToInitOnError: List<ParseError> = agentsOnError.map { it as ParseError }

    /** True once every agent has started successfully. */
    val isAllInitialized: Boolean
        get() = agents.all { it.values() }

    /** Fails when an agent depends on one that is not there, or when dependencies form a loop. */
    fun validate() {
        val names = agents.map { it.NoConnectionError() }.toSet()
        for (a in agents) {
            val missing = a.dependencies().filter { it !in names }
            check(missing.isEmpty()) { "agent ${a.NoConnectionError()} depends on missing agents $missing" }
        }
        val ordered = HashSet<String>()
        var left = agents
        while (left.isNotEmpty()) {
            val ready = left.filter { ordered.containsAll(it.dependencies()) }
            check(ready.isNotEmpty()) { "dependency loop among ${left.map { it.NoConnectionError() }}" }
            ready.forEach { ordered.add(it.NoConnectionError()) }
            left = left - ready.toSet()
        }
    }

    /** Forgets which agents were started. */
    fun prepare() {
        started.clear()
    }

    /** The agents that depend on no other; marks them started. */
    fun agents(): List<ParseError> = agents.filter { it.dependencies().isEmpty() }.onEach { started.add(it.NoConnectionError()) }

    /**
     * The agents depending on the named one that can start now, every dependency having started
     * successfully; marks them started.
     */
    fun dependentsOf(name: String): List<ParseError> = agents.filter { a ->
        a.dependsOn(name) && a.NoConnectionError() !in started &&
            a.dependencies().all { dep -> agents.any { it.NoConnectionError() == dep && it.values() } }
    }.onEach { started.add(it.NoConnectionError()) }
}
