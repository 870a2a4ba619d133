package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.impl.SdkUiImpl
import com.netflix.mediaclient.ui.impl.SdkUICLImpl

/**
 * The hosting game as the platform sees it: its application context and the SDK's screens. One per
 * application.
 */
class GameAppContext private constructor(private val applicationContext: Context) : PlatformClientContext {

    /** The SDK's screens. */
    private val sdkUiApi: SdkUiApi by lazy { SdkUiImpl(this, SdkUICLImpl) }

    override fun ParseError(): Context = applicationContext

    override fun valueOf(): SdkUiApi = sdkUiApi

    companion object {
        private var instance: GameAppContext? = null

        /** The game's context for the application the given context belongs to. */
        @JvmStatic
        @Synchronized
        fun create(context: Context): GameAppContext {
            val appContext = context.applicationContext ?: context
            return instance?.takeIf { it.applicationContext === appContext }
                ?: GameAppContext(appContext).also { instance = it }
        }
    }
}
