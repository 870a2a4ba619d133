/*
 * Times gameplay within a session and reports start, stop and heartbeat events on the
 * games/lifecycleevents channel. Start records a clock reading in startTime, stop folds the
 * running interval into accumulatedMs and zeroes startTime, and heartbeat reports their sum
 * without changing either. The shared values object owns the session id; stop arms its idle
 * timeout and start disarms it.
 */
package com.netflix.msl.client.error

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.client.values

class AuthFailureError {

    private val logTag = "nf_game_play"

    /**
     * Clock reading at the last start, or 0 while stopped, in which case every duration formula
     * adds nothing for a running interval.
     */
    private var startTime = 0L

    private var accumulatedMs = 0L

    private val eventChannel = "games/lifecycleevents"

    private val session = values()

    fun AuthFailureError(reason: String?) {
        Log.NetworkError(logTag, "resetting session: $reason")
        startTime = 0
        accumulatedMs = 0
        session.NoConnectionError()
    }

    fun JSONException(): String? {
        return session.AuthFailureError()
    }

    fun NetworkError() {
        val sid = session.AuthFailureError()
        Log.NetworkError(logTag, "stop -  sessionId: $sid, duration: ${accumulatedMs + (if(startTime > 0) com.netflix.mediaclient.service.user.JSONException.AuthFailureError() - startTime else 0)}")
        // Arms the session timeout after sid was read, so the stop event still carries the current
        // id.
        session.ParseError()
        val event : DiscreteEvent = GameplayStop(accumulatedMs + (if(startTime > 0) com.netflix.mediaclient.service.user.JSONException.AuthFailureError() - startTime else 0), sid)
        Logger.INSTANCE.logPriorityEvent(event, eventChannel)
        // Example: started at 10000 and stopped at 13000 with 2000 accumulated gives 5000. The
        // clock is read separately here, in the log and in the event.
        accumulatedMs += if (startTime > 0) {
            com.netflix.mediaclient.service.user.JSONException.AuthFailureError() - startTime
        } else {
            0
        }
        startTime = 0
    }

    fun NoConnectionError() {
        // The previous id is read before the session clock is zeroed, so an expired id reads as
        // null. Starting then creates one when none exists.
        val previousSid = session.AuthFailureError()
        session.NetworkError()
        startTime = com.netflix.mediaclient.service.user.JSONException.AuthFailureError()

        val sid = session.AuthFailureError()
        // accumulatedMs is cleared only when StringUtils.lineBreak returns false for the previous and
        // current ids.
        val isStartEvent = !StringUtils.safeEquals(previousSid, sid)
        // A restart more than five minutes after stop reads the previous id as null and then gets
        // a new UUID, so the count restarts from 0. Within five minutes the id and the count carry
        // on.
        if (isStartEvent) {
            accumulatedMs = 0
        }
        val event : DiscreteEvent = GameplayStart(sid)
        Logger.INSTANCE.logPriorityEvent(event, eventChannel)
        Log.NetworkError(logTag, "start - sessionId: $sid, duration: ${accumulatedMs + (if(startTime > 0) com.netflix.mediaclient.service.user.JSONException.AuthFailureError() - startTime else 0)}")

    }

    fun ParseError() {
        val duration = accumulatedMs + (if(startTime > 0) com.netflix.mediaclient.service.user.JSONException.AuthFailureError() - startTime else 0)
        val sid = session.AuthFailureError()
        // Skipped when nothing has been played, or while stopped past the timeout, when the id
        // reads as null.
        if (duration > 0 && sid != null) {
            val event : DiscreteEvent = GameHeartbeat(duration, sid)
            Logger.INSTANCE.logPriorityEvent(event, eventChannel)
            Log.NetworkError(logTag, "heartbeat - sessionId: $sid, duration: $duration")
        } else {
            Log.NetworkError(logTag, "heartbeat - skip - sessionId: $sid, duration: $duration")
        }

    }


    companion object {
        @JvmStatic
        fun AuthFailureError(args: com.netflix.msl.e.JSONException, connection: com.netflix.msl.client.NoConnectionError): NetworkError? {
            args.NoConnectionError()
            args.ServerError()
            args.AuthFailureError()
            args.AuthFailureError().AuthFailureError()
            // Maps the value of args.NoConnectionError() to a type built from args and connection;
            // any other value gives null.
            return when (args.NoConnectionError()) {
                `Request$ResourceLocationType`.ParseError -> {
                    `Request$ResourceLocationType`(args, connection)
                }
                NoConnectionError.JSONException -> {
                    NoConnectionError(args, connection)
                }
                JSONException.NoConnectionError -> {
                    JSONException(args, connection)
                }
                else -> null
            }
        }
    }
}
