/*
 * Turns an incoming Intent into a small holder of a shared uuid and its source. The companion
 * factory accepts it only when the uuid is present and the source matches "samurai" ignoring case,
 * and returns null otherwise. The nested BackgroundTarget is a separate image target that sets a
 * loaded drawable as a view's background.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

/**
 * Context shared by another app through a deep link.
 */
class `Request$ResourceLocationType` private constructor(
    @JvmField var NetworkError: String?,
    @JvmField var NoConnectionError: String?,
) {

    /**
     * Leaves both fields null; the factory fills them through the private constructor instead.
     */
    constructor() : this(null, null)

    override fun toString(): String = "DeepLinkSharedContext{uuid='$NoConnectionError', source='$NetworkError'}"

    class BackgroundTarget(
        private val view: View
    ) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        /**
         * There is nothing to undo, so the background set earlier stays on the view.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    companion object {

        /**
         * Gets optional shared context delivered by a deep link.
         */
        @JvmStatic
        fun NetworkError(intent: Intent?): `Request$ResourceLocationType`? {
            if (intent == null) {
                return null
            }
            Log.NetworkError("DeepLinkSharedContext", "Checking for deep link from other app", intent)

            val source = intent.getStringExtra("source")

            val uuid = intent.getStringExtra("sharedUuid")
            // This check runs before the source check, so a blank or absent uuid returns null even
            // from a matching source; for example, a sharedUuid of "  " fails here.
            if (uuid.isNullOrBlank()) {
                Log.JSONException("DeepLinkSharedContext", "Deep link not found.")
                return null
            }

            if (!"samurai".equals(source, ignoreCase = true)) {
                Log.AuthFailureError("DeepLinkSharedContext", "Source is not streaming app, but %s", source)
                return null
            }

            val deepLink = `Request$ResourceLocationType`(
                NoConnectionError = uuid,
                NetworkError = source,
            )
            Log.AuthFailureError("DeepLinkSharedContext", "Deep link found: %s", deepLink)
            return deepLink
        }

    }
}
