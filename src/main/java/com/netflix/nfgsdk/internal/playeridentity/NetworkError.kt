package com.netflix.nfgsdk.internal.playeridentity

/**
 * The client logger of the player identity service.
 */
interface NetworkError
