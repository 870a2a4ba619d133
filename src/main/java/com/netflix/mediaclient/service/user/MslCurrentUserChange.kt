package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/**
 * Moves the message-security layer's current user from [fromUserId] to [toUserId] (null: nobody),
 * if the registry still names [fromUserId].
 */
class MslCurrentUserChange(
    private val fromUserId: String?,
    private val toUserId: String?,
    registry: MSLUserCredentialRegistry
) {
    init {
        if (registry.AuthFailureError() == fromUserId) {
            registry.NetworkError(toUserId)
        }
    }
}
