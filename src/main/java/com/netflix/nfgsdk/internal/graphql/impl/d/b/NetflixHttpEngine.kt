/*
 * Adapts Apollo's suspending HttpEngine to a callback-driven request queue. execute wraps each
 * HttpRequest in a volley request, hands it to the sender, and suspends until that request's
 * callback resumes the coroutine. ContinuationCallback is the bridge: it turns a body into an
 * HttpResponse and a failure into an exception. Cancelling the coroutine calls ServerError() on
 * the queued request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.d.b

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.d.ParseError as DataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NetflixHttpEngine(
    private val dataRequestSender: DataRequestSender,
) : HttpEngine {

    private class ContinuationCallback(
        private val continuation: CancellableContinuation<HttpResponse>,
    ) : NetflixApolloMslVolleyRequest.ResponseCallback {

        override fun onResponse(
            statusCode: Int,
            headers: List<HttpHeader>,
            source: BufferedSource?,
        ) {
            // A missing body becomes a NullPointerException that carries the status code, so the
            // caller sees a failure rather than an empty response.
            if (source == null) {
                continuation.resumeWithException(
                    NullPointerException("bodySource was null, statusCode = $statusCode"),
                )
            } else {
                continuation.resume(
                    HttpResponse.Builder(statusCode)
                        .body(source)
                        .addHeaders(headers)
                        .build(),
                )
            }
        }

        /**
         * IO failures are wrapped in ApolloNetworkException, the type Apollo reports as a network
         * error.
         */
        override fun onFailure(e: IOException) {
            continuation.resumeWithException(
                ApolloNetworkException(
                    "Failed to execute GraphQL http network request",
                    e,
                ),
            )
        }
    }

    override suspend fun execute(request: HttpRequest): HttpResponse = suspendCancellableCoroutine { continuation ->
        val responseCallback = ContinuationCallback(continuation)
        val volleyRequest = NetflixApolloMslVolleyRequest(request, responseCallback)
        // A false return means the request was not queued. Failing through the same callback
        // resumes the coroutine at once instead of leaving it suspended with nothing to wake it.
        if (!dataRequestSender.NetworkError(volleyRequest)) {
            responseCallback.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
        }
        continuation.invokeOnCancellation {
            volleyRequest.ServerError()
        }
    }

    override fun dispose() {
    }
}
