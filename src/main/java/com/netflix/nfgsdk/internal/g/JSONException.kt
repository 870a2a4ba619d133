package com.netflix.nfgsdk.internal.g

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.game.NetworkError

/**
 * Told the outcome of the game access check: the server's answer, or the failure of the request.
 */
interface JSONException {
    fun onSuccess(result: NetworkError?)

    fun onFailure(status: Status)
}
