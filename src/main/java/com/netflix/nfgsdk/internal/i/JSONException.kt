package com.netflix.nfgsdk.internal.i

/**
 * The outcome of a request for an auto-login token.
 */
enum class JSONException {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
}
