/*
 * Holds a session id that is created on first read and expires five minutes after a start time the
 * caller sets. The caller arms the timeout with ParseError, disarms it with NetworkError and
 * forgets the id with NoConnectionError. All reads go through AuthFailureError.
 */
package com.netflix.msl.client

import android.graphics.Color
import android.view.View
import com.netflix.mediaclient.service.user.JSONException
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.util.UUID
import java.util.concurrent.TimeUnit

class values {
    private var sessionId: String? = null
    private var startTime: Long = 0L
    private val sessionTimeout = TimeUnit.MINUTES.toMillis(5)

    fun ParseError() {
        startTime = JSONException.AuthFailureError()
    }

    fun NoConnectionError() {
        this.sessionId = null
        this.startTime = 0L
    }

    fun NetworkError() {
        startTime = 0
    }

    // Drops the session id once the timeout has passed since startTime; otherwise creates one when missing.
    fun AuthFailureError(): String? {
        // With startTime 0 the duration is 0, so the id never expires. Example: armed at 1000 and
        // read at 301000 gives 300000, equal to the timeout, so the id is dropped. It keeps
        // reading null until startTime is zeroed.
        val duration = if (this.startTime > 0) JSONException.AuthFailureError() - this.startTime else 0L
        if (duration >= sessionTimeout) {
            this.sessionId = null
        } else if (this.sessionId == null) {
            this.sessionId = UUID.randomUUID().toString()
        }
        return this.sessionId
    }

    companion object {
            // Creates the instance reflectively from the class returned by ServerError.ParseError.
            @JvmStatic
            @Throws(
                MslCryptoException::class,
                MslEntityAuthException::class,
                EsnMigrationFailedNoNetworkException::class,
                KeyRequestFailedException::class,
                RestoreKeyFailedException::class
            )
            fun AuthFailureError(uuid: com.netflix.msl.client.a.valueOf, status: com.netflix.msl.client.a.`Request$ResourceLocationType`) : valueOf {
                try {
                    // The loaded class must declare a constructor taking exactly these two
                    // parameter types.
                    return ((com.netflix.mediaclient.e.ServerError.ParseError(
                        Color.argb(0, 0, 0, 0) + 38,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 36
                    ) as Class<*>).getDeclaredConstructor(
                        com.netflix.msl.client.a.valueOf::class.java,
                        com.netflix.msl.client.a.`Request$ResourceLocationType`::class.java
                    )
                        .newInstance(
                            uuid,
                            status
                        ))as valueOf
                } catch (e: Throwable) {
                    // Reflection wraps a constructor's exception in InvocationTargetException.
                    // Rethrowing its cause lets the declared exceptions reach callers unwrapped,
                    // while failures with no cause are rethrown as they are.
                    throw e.cause ?: e
                }
            }
        }
}
