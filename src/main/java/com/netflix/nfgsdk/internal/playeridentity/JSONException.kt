package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a gamer-handle check or change.
 */
enum class JSONException {
    Ok,
    ValidationError,
    ModerationError,
    UnavailableError,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
    Unknown
}
