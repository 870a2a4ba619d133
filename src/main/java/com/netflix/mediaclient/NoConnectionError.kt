package com.netflix.mediaclient

/**
 * Base of companion objects that name their class in log lines.
 */
open class NoConnectionError(val logTag: String)
