package com.netflix.mediaclient.service.webclient

import com.netflix.mediaclient.net.NetworkError
import java.net.URL

/**
 * Gives the URL of each kind of server endpoint.
 */
interface NoConnectionError {
    /** The endpoint's URL, or null when none is set. */
    fun JSONException(endpoint: NetworkError): URL?
}
