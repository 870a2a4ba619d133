package com.netflix.mediaclient.service.user

/**
 * avatarDimensions has no default, so every caller must pass it, even as null.
 */
data class LoginParams(
    val id: String,
    val password: String,
    val countryCode: String? = null,
    val countryIsoCode: String? = null,
    val isSmartLockLogin: Boolean = false,
    val recaptchaResponseTime: Int = 0,
    val recaptchaResponseToken: String? = null,
    val recaptchaError: String? = null,
    val avatarDimensions: AuthFailureError?,
)
