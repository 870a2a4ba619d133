/*
 * Carries the inputs for one login: credentials, country codes, a Smart Lock flag, reCAPTCHA
 * results and avatar dimensions. All are private and read through the accessors below, and
 * countryIsoCode and isSmartLockLogin have no accessor.
 */
package com.netflix.mediaclient.service.user

data class LoginParams(
    private val id: String,
    private val password: String,
    private val countryCode: String? = null,
    private val countryIsoCode: String? = null,
    private val isSmartLockLogin: Boolean = false,
    private val recaptchaResponseTime: Int = 0,
    private val recaptchaResponseToken: String? = null,
    private val recaptchaError: String? = null,
    private val avatarDimensions: AuthFailureError?,
) {
    fun JSONException(): String = id
    fun ParseError(): String = password
    fun AuthFailureError(): String? = countryCode
    fun NetworkError(): String? = recaptchaResponseToken
    fun values(): String? = recaptchaError
    fun NoConnectionError(): Int = recaptchaResponseTime
    fun valueOf(): AuthFailureError? = avatarDimensions
}
