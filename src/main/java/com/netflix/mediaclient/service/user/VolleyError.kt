package com.netflix.mediaclient.service.user

/**
 * A way of switching the current profile.
 */
interface VolleyError {
    fun AuthFailureError(profileId: String?, pin: String?, callback: UserAgentCallback?)
}
