/*
 * Factory that builds the achievements client: it wraps a JSONException service, created from the
 * context, platform and logger, in a NetworkError client that shares the same logger.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatform

class ParseError {
    companion object NoConnectionError {
        fun ParseError(
            context: Context,
            netflixPlatform: NetflixPlatform,
            logger: com.netflix.games.c.NoConnectionError
        ): Achievements =
            NetworkError(
                JSONException(context, netflixPlatform, logger),
                logger
            )
    }
}
