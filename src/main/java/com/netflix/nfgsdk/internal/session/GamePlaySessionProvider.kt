package com.netflix.nfgsdk.internal.session

/**
 * Gives the id of the current game play session, or null outside one.
 */
interface GamePlaySessionProvider {
    fun getSessionId(): String?
}
