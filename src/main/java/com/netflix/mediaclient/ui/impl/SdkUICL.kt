package com.netflix.mediaclient.ui.impl

/**
 * Client logging of the in-game menu button's API.
 */
interface SdkUICL {
    fun logHideNetflixAccessButtonApi()

    fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?)

    fun logNetflixAccessButtonPresented()

    fun logShowNetflixAccessButtonApi()
}
