/*
 * Outcome of a whole identity request; each player also gets one.
 */
package com.netflix.android.api.player

enum class RequestStatus {
    OK,
    ERROR_UNKNOWN,
    ERROR_NETWORK,
    ERROR_LIMIT_EXCEEDED,
}
