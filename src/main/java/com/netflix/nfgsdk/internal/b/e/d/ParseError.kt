package com.netflix.nfgsdk.internal.b.e.d

import android.app.Activity
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/**
 * Shows unlock notices over an activity.
 */
interface ParseError {
    /** Shows a notice for [achievements] over the activity, then runs [onShown]. */
    suspend fun JSONException(activity: WeakReference<Activity>, achievements: List<Achievement>, onShown: suspend () -> Unit)

    /** Takes away the notices shown. */
    fun ParseError()
}
