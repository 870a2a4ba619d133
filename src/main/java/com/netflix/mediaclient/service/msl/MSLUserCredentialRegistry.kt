package com.netflix.mediaclient.service.msl

/**
 * The user id the MSL layer sends requests for.
 */
interface MSLUserCredentialRegistry {
    /** The current user id, or null. */
    fun AuthFailureError(): String?

    /** Makes the user id current. */
    fun NetworkError(userId: String?)
}
