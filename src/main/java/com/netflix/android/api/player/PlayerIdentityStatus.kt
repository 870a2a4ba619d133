/*
 * Per-player outcome of an identity lookup, beside the request's RequestStatus.
 */
package com.netflix.android.api.player

enum class PlayerIdentityStatus {
    OK,
    UNAVAILABLE,
    NOT_FOUND,
}
