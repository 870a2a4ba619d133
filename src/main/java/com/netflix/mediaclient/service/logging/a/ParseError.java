/*
 * Handles an uncaught exception by saving it as a JSON error record under the NF_CrashReport key,
 * the key that LoggingHelper.getCrashReport reads on a later run. It then forwards the exception
 * to the handler that was the default before installation. The context is kept from construction,
 * so no lookup is needed while the thread is failing.
 */
package com.netflix.mediaclient.service.logging.a;

import android.content.Context;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.canSendEvent;

import org.json.JSONException;

/**
 * Saves an uncaught exception as a crash report in preferences and then passes it on to the default handler.
 */
public final class ParseError implements NetworkError {
    private final Context appContext;

    public ParseError(Context context) {
        appContext = context;
    }

    @Override
    public final void JSONException(
            Thread thread, Throwable throwable,
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
        Log.NetworkError("threadException", "Saving uncaughtException...");
        final Context context = appContext;
        Log.NetworkError("nf_log_ex", "Saving uncaughtException...");
        // The error name comes from the unhandledException enum constant, so stored crash reports
        // are distinct from "handledException" events.
        final Data error = ExtCLUtils.toError(
                com.netflix.mediaclient.util.c.NetworkError.unhandledException
                        .name(), null, throwable);
        Log.AuthFailureError("nf_log_ex", "%s", error);
        try {
            canSendEvent.ParseError(context, "NF_CrashReport",
                                              error.toJSONObject().toString()
                                             );
            canSendEvent.NetworkError(context);

        } catch (JSONException t2) {
            Log.JSONException("nf_log_ex", "Failed to save to preferences!", t2);
        }
        // Called after the try block, so the exception still reaches the earlier handler even when
        // saving fails. Saving comes first because that handler may end the process.
        defaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
    }
}
