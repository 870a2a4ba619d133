package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs the errors the SDK's screens meet as client-logging ErrorOccurred events, in the current game-play
 * session.
 */
class ParseError {
    companion object AuthFailureError {
        /**
         * An error for [status], with the name of the message the screen showed for it.
         */
        @JvmStatic
        fun NetworkError(errorType: ErrorType, messageName: String, status: Status, userFacing: Boolean) =
            log(errorType, ErrorDetails(messageName, status.ParseError().AuthFailureError().toString(), userFacing))

        /**
         * An error known only by a code, with the name of the message the screen showed for it.
         */
        @JvmStatic
        fun NoConnectionError(errorType: ErrorType, messageName: String, code: String) =
            log(errorType, ErrorDetails(messageName, code))

        @JvmStatic
        fun JSONException(errorType: ErrorType, status: Status, userFacing: Boolean) =
            log(errorType, ErrorDetails(status.ParseError().name, status.ParseError().AuthFailureError().toString(), userFacing))

        private fun log(errorType: ErrorType, details: ErrorDetails) =
            Logger.logEvent(ErrorOccurred(errorType, details, NetflixPlatformProvider.getGamePlaySessionId()))
    }
}
