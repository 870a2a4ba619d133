package com.netflix.mediaclient.service.logging.a;

/**
 * Receives each uncaught exception together with the default handler installed before it.
 */
public interface NetworkError {
    void JSONException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler);
}
