/*
 * Carries one Apollo HttpRequest through a GraphQL volley request base class and reports the
 * outcome to a ResponseCallback. Construction copies every request header into the map from send()
 * and reads a boolean internal header. The body is read as UTF-8 text, which
 * removeIfExclusiveContext returns and getSession re-serialises as JSON. A string response is
 * passed on as a 200 response, and a failure Status becomes an IOException wrapping a
 * StatusCodeError.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.NetworkError
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.io.IOException

class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val responseCallback: ResponseCallback?,
) : GraphQLMSLVolleyRequest() {
    interface ResponseCallback {
        fun onResponse(
            statusCode: Int,
            headers: List<HttpHeader>,
            source: BufferedSource?,
        )

        fun onFailure(e: IOException)
    }

    /**
     * An absent header, or any value other than "true" in any letter case, yields false. The value
     * is returned from logPriorityEvent.
     */
    private val requestUserTokens = request.headers.find {
        it.name == INTERNAL_REQUEST_USER_TOKENS_HEADER_NAME
    }?.value?.toBoolean() ?: false

    init {
        request.headers.forEach { header ->
            send().put(header.name, header.value)
        }
    }

    override fun getSession(): String {
        // JSONObject parses the body text, so a body that is not a JSON object throws here.
        return JSONObject(removeIfExclusiveContext()).toString()
    }

    override fun AuthFailureError(status: Status) {
        // requireNotNull throws IllegalArgumentException if the request was built with a null
        // callback.
        requireNotNull(responseCallback).onFailure(
            IOException(
                StatusCodeError(
                    status.ParseError(),
                    status.NetworkError() ?: ("Null Status message in NetflixApolloMslVolleyRequest.onFailure with code " + status.ParseError()),
                ),
            ),
        )
    }

    override fun NoConnectionError(response: String): Any? {
        Log.ParseError(TAG, "GraphQLResponse: $response")
        // The status is always 200, and the headers passed on are the request's own, not the
        // response's.
        requireNotNull(responseCallback).onResponse(
            200,
            request.headers,
            response.toResponseBody().source(),
        )
        return response
    }

    override fun shouldSample() {
        /* no-op */
    }

    override fun removeIfExclusiveContext(): String {
        if (request.body == null) {
            throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest")
        }
        // The body writes itself into a fresh Buffer, which is then drained as UTF-8 text.
        val buffer = Buffer().apply(request.body!!::writeTo)

        val body = buffer.readUtf8()
        Log.ParseError(TAG, "Request body: $body")

        return body
    }

    override fun JSONException(): Any {
        return NetworkError.BROWSE
    }

    override fun logPriorityEvent(): Boolean {
        return requestUserTokens
    }

    override fun dumpEvent(): String {
        return TELEMETRY_EVENT_NAME
    }

    companion object {
        private const val TAG = "nf_volley_apolloMslVolleyRequest"
        private const val TELEMETRY_EVENT_NAME = "nf_NetflixApolloMslVolleyRequest"
        private const val INTERNAL_REQUEST_USER_TOKENS_HEADER_NAME = "X-Netflix-Internal-Request-User-Tokens"
    }
}
