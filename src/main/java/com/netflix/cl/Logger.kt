package com.netflix.cl

import com.netflix.cl.model.Data
import com.netflix.cl.model.context.Context
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client logging. Each session, session end and event becomes one record:
 * `{"kind": "start"|"end"|"cancel"|"event", "time", "sessionId", "channel", "event": toJSONObject(), "contexts": [...]}`.
 * An event's sessionId is the latest session still open. The records go to the handler the logging agent
 * sets; those made before it is set wait for it.
 */
object Logger {
    /**
     * The object itself, for Kotlin callers that name it as Java callers do.
     */
    val INSTANCE: Logger
        get() = this

    private var lastSessionId = 0L
    private val sessions = LinkedHashMap<Long, Session>()
    private val contexts = LinkedHashMap<Class<*>, Context>()
    private val waiting = ArrayList<JSONObject>()
    private var handler: ((JSONObject) -> Unit)? = null

    @Synchronized
    fun setHandler(handler: ((JSONObject) -> Unit)?) {
        this.handler = handler
        if (handler != null) {
            waiting.forEach(handler)
            waiting.clear()
        }
    }

    @Synchronized
    fun startSession(session: Session): Long? {
        val id = ++lastSessionId
        session.id = id
        sessions[id] = session
        record("start", id, session, null)
        return id
    }

    /**
     * Ends the open session with this id; an id that is not open is ignored.
     */
    @Synchronized
    fun endSession(sessionId: Long?) {
        sessions.remove(sessionId)?.let { record("end", sessionId, SessionEnded(it), null) }
    }

    /**
     * Ends the event's session with the event, which tells how it ended.
     */
    @Synchronized
    fun endSession(sessionEnded: SessionEnded) {
        val id = sessionEnded.session.id
        if (sessions.remove(id) != null) record("end", id, sessionEnded, null)
    }

    @Synchronized
    fun cancelSession(sessionId: Long?) {
        sessions.remove(sessionId)?.let { record("cancel", sessionId, SessionEnded(it), null) }
    }

    @Synchronized
    fun logEvent(event: DiscreteEvent) {
        record("event", sessions.keys.lastOrNull(), event, null)
    }

    /**
     * Logs the event for [channel]; the logging agent hands it on ahead of the others.
     */
    @Synchronized
    fun logPriorityEvent(event: DiscreteEvent, channel: String) {
        record("event", sessions.keys.lastOrNull(), event, channel)
    }

    @Synchronized
    fun addContext(context: Context) {
        contexts.remove(context.javaClass)
        contexts[context.javaClass] = context
    }

    @Synchronized
    fun removeExclusiveContext(contextClass: Class<out Context>) {
        contexts.remove(contextClass)
    }

    private fun record(kind: String, sessionId: Long?, data: Data, channel: String?) {
        val json = JSONObject().put("kind", kind).put("time", System.currentTimeMillis())
            .putOpt("sessionId", sessionId).putOpt("channel", channel)
        // A record that cannot be written is still logged, with the reason in place of its JSON.
        try {
            json.put("event", data.toJSONObject())
        } catch (e: Exception) {
            json.put("event", "${data.javaClass.simpleName}: $e")
        }
        json.put("contexts", JSONArray(contexts.values.map { it.toJSONObject() }))
        handler?.invoke(json) ?: waiting.add(json)
    }
}
