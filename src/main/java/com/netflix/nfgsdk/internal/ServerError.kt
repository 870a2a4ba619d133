package com.netflix.nfgsdk.internal

import com.netflix.mediaclient.service.NetflixPlatform

/**
 * The SDK as its components see it.
 */
interface ServerError {
    /** The platform. */
    fun NoConnectionError(): NetflixPlatform

    /** The hosting game. */
    fun AuthFailureError(): GameAppContext
}
