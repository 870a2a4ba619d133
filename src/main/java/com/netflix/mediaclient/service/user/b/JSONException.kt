package com.netflix.mediaclient.service.user.b

import com.netflix.mediaclient.android.app.Status

/**
 * Told when the user session restored at start is ready.
 */
interface JSONException {
    fun ParseError(status: Status)
}
