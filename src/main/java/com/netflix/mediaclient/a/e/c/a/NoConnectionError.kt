package com.netflix.mediaclient.a.e.c.a

/**
 * The priority a request is queued with; its name travels in the request's priority header.
 */
enum class NoConnectionError {
    NORMAL
}
