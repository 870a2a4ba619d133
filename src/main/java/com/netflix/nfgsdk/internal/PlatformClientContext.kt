package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.ui.api.SdkUiApi

/**
 * What the platform needs of the app that hosts it.
 */
interface PlatformClientContext {
    /** The application context. */
    fun ParseError(): Context

    /** The SDK's screens. */
    fun valueOf(): SdkUiApi

    /** The game's id, sent with the SDK's web links: the host app's package name. */
    fun NetworkError(): String = ParseError().packageName
}
