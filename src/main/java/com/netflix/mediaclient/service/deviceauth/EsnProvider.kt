package com.netflix.mediaclient.service.deviceauth

/**
 * The device's identity (ESN) as the device-auth agent holds it.
 */
interface EsnProvider {
    /** The ESN. */
    fun `Request$ResourceLocationType`(): String
}
