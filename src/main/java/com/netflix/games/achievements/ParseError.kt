package com.netflix.games.achievements

import android.content.Context
import com.netflix.games.c.NoConnectionError
import com.netflix.mediaclient.service.NetflixPlatform

object ParseError {
    /**
     * The same logger instance goes to both the service and its wrapper.
     */
    fun create(
        context: Context,
        netflixPlatform: NetflixPlatform,
        logger: NoConnectionError
    ): Achievements =
        NetworkError(
            JSONException(context, netflixPlatform, logger),
            logger
        )
}
