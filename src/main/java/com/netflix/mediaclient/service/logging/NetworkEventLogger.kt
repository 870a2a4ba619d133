package com.netflix.mediaclient.service.logging

/**
 * Client-logging records that wait for the network.
 */
interface NetworkEventLogger {
    fun hasPendingEvents(): Boolean

    /**
     * Hands on every waiting record, in order.
     */
    fun send()
}
