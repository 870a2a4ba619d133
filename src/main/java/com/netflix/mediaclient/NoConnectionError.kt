package com.netflix.mediaclient

/**
 * Base of the objects that name themselves in log lines.
 */
open class NoConnectionError(val logTag: String)
