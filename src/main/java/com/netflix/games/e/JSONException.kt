/*
 * Wires the event service: a ServerError, a Request and an EventSender built on one logger, passed
 * together with it to NetworkError.
 */
package com.netflix.games.e

import android.content.Context

import com.netflix.cl.Logger

object JSONException {

    fun NoConnectionError(
        context: Context,
        logger: com.netflix.games.c.NoConnectionError,
        agentRepository: com.netflix.mediaclient.service.JSONException
    ): NoConnectionError = NetworkError(
        ServerError(context, logger),
        Request(context, agentRepository, Logger.INSTANCE, logger),
        EventSender(context, logger),
        logger
    )
}
