/*
 * Base for operations that implement AuthFailureError and report a status code and optional error
 * text through a JSONException callback, using the shared game and user dependencies.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import java.util.function.Supplier

abstract class NoConnectionError (
    context: Context,
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val gameSession: com.netflix.nfgsdk.internal.g.NetworkError
) {

    /** The SDK's screens, looked up when first needed. */
    protected val sdkUiApi: Supplier<SdkUiApi> = Supplier { gameAppContext.valueOf() }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface JSONException {
        fun onCheckUserAuth(statusCode: StatusCode, error: String?)
    }

    abstract fun AuthFailureError(callback: JSONException)
}
