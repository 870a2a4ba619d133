package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

/**
 * A country of the login configuration: its id (ISO code, e.g. "US"), its phone code (e.g. "+1")
 * and its display name.
 */
data class PhoneCode(val id: String, val code: String, val name: String) : Serializable {
    /** The phone code as the login request takes it: "+" and the digits. */
    fun getFormattedCountryCode(): String = "+" + code.filter { it.isDigit() }
}
