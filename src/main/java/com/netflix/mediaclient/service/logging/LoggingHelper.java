/*
 * Reports exceptions to the shared Logger event stream and keeps the Logger's network-connection
 * context in step with the device. A handled exception becomes an ExceptionOccurred event carrying
 * a JSON error record. An uncaught exception goes to a NetworkError handler, which the install
 * method chains in front of whatever default handler was set before. getCrashReport reads back a
 * report stored under the NF_CrashReport key, the key that the ParseError handler writes.
 * handleConnectivityChange clears the connection contexts, or leaves only the one that matches the
 * active network.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.a.NetworkError;
import com.netflix.mediaclient.util.canSendEvent;

import org.json.JSONObject;

/**
 * Helper for logging handled and uncaught exceptions and for tracking connectivity changes in the event logger context.
 */
public final class LoggingHelper {

    /**
     * Package-private, so instances can only be made inside this package; handleConnectivityChange
     * is the only member that needs one.
     */
    LoggingHelper() {

    }

    /**
     * Logs handled exception without crashing.
     *
     * @param message The message that is dumped before the stack trace.
     */
    public static void logHandledException(final String message) {
        Log.JSONException("nf_log_ex", "logHandledExceptionWithoutCrashingInDebug %s", message);
        // A new Throwable is created here, so the reported stack trace starts at this call site
        // rather than at the failure it describes.
        reportHandledException(new Throwable(message));
    }

    /**
     * Parses the crash report from shared preferences and removes it from there.
     *
     * @param context to access shared preferences
     * @return parsed crash report, or null if none was found or it could not be parsed
     */
    public static com.netflix.android.volley.d.ParseError getCrashReport(final Context context)
            throws IllegalArgumentException {
        // Stays null when nothing is stored under the key, or when building the report throws.
        com.netflix.android.volley.d.ParseError crashReport = null;
        try {
            String crashReportJson = canSendEvent.JSONException(context, "NF_CrashReport",
                                                              null);
            Log.AuthFailureError("nf_log_ex", "Crash report found: %s", crashReportJson);
            if (crashReportJson != null) {
                // Any Throwable from this constructor, not only an exception, is caught below and
                // logged.
                crashReport = new com.netflix.android.volley.d.ParseError(crashReportJson);
                Log.AuthFailureError("nf_log_ex", "%s", crashReport);
            }
        } catch (Throwable t) {
            Log.ParseError("nf_log_ex", t, "Failed to create crash report object!");
        }
        // Runs on every path with the same key, including after a failed parse, so a malformed
        // report is treated the same as a valid one.
        canSendEvent.AuthFailureError(context, "NF_CrashReport");
        return crashReport;
    }

    /**
     * Dumps a handled exception to be written to the event logger.
     *
     * @param t The throwable to be logged.
     */
    public static void reportHandledException(Throwable t) {
        try {
            // Uses the two-argument form with a fixed name, unlike the uncaught path, which passes
            // an enum name and a null middle argument.
            Data handledExceptionData = ExtCLUtils.toError(
                    "handledException", t);
            JSONObject handledExceptionJSONObj = handledExceptionData.toJSONObject();
            Logger
                    .INSTANCE
                    .logEvent(
                            new ExceptionOccurred(false, handledExceptionJSONObj
                                    .toString()));
        } catch (org.json.JSONException ex) {
            // Only the JSON conversion failure is caught; any other exception from building or
            // logging the event reaches the caller.
            Log.JSONException("nf_log_ex", "HandledException", t);
        }
    }

    /**
     * Installs a default uncaught exception handler that passes each uncaught exception, together with the
     * previously installed default handler, to the given handler.
     *
     * @param isDebugBuild   not used
     * @param uncaughtExceptionHandler handler that receives the uncaught exceptions
     */
    public static void installUncaughtExceptionHandler(
            boolean isDebugBuild,
            final NetworkError uncaughtExceptionHandler) {
        // Captured once, at install time. If this method is called twice, the second wrapper's
        // original is the first wrapper, so both handlers run in turn.
        final Thread.UncaughtExceptionHandler originalUncaughtExceptionHandler = Thread
                .getDefaultUncaughtExceptionHandler();
        // The wrapped handler receives the earlier default handler, so it decides whether and when
        // that handler runs.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable)
                -> uncaughtExceptionHandler.JSONException(thread, throwable,
                                                      originalUncaughtExceptionHandler));
    }

    public final void handleConnectivityChange(Context context) {
        Context ctx = context.getApplicationContext();
        Log.NetworkError("nf_log_cl", "handleConnectivityChange started");
        // A missing manager is treated like a lost network: all three connection contexts are
        // removed.
        ConnectivityManager m = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (m == null) {
            Log.JSONException("nf_log_cl", "Connectivity manager is gone! Connectivity is lost!");
            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
        } else {
            // No active network means disconnected, so every connection context is cleared.
            NetworkInfo n = m.getActiveNetworkInfo();
            if (n == null) {
                Log.JSONException("nf_log_cl", "Connectivity manager exist, but no active connection! Connectivity is lost!");
                Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
            } else {
                // Connecting counts as connected, so a network that is still coming up already
                // gets its context added.
                boolean isConnected = n.isConnectedOrConnecting();
                int type = n.getType();
                // The message is built only when this check passes, which avoids string
                // concatenation otherwise.
                if (Log.AuthFailureError()) {
                    Log.NetworkError("nf_log_cl", "handleConnectivityChange:: connected " + isConnected + ", type: " + type);
                }
                // Each supported branch also removes the other two connection kinds. For example,
                // a change from Wi-Fi to mobile adds MobileConnection and removes the stale
                // WifiConnection.
                switch (type) {
                    case (ConnectivityManager.TYPE_WIFI):
                        if (isConnected) {
                            Logger.INSTANCE.addContext(new WifiConnection());
                        } else {
                            Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        }
                        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        break;
                    case (ConnectivityManager.TYPE_MOBILE):
                    // WiMAX is reported as a mobile connection.
                    case (ConnectivityManager.TYPE_WIMAX):
                        if (isConnected) {
                            Logger.INSTANCE.addContext(new MobileConnection());
                        } else {
                            Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        }
                        Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        break;
                    case (ConnectivityManager.TYPE_ETHERNET):
                        if (isConnected) {
                            Logger.INSTANCE.addContext(new WiredConnection());
                        } else {
                            Logger.INSTANCE.removeExclusiveContext(WiredConnection.class);
                        }
                        Logger.INSTANCE.removeExclusiveContext(WifiConnection.class);
                        Logger.INSTANCE.removeExclusiveContext(MobileConnection.class);
                        break;
                    // Other network types leave every existing connection context unchanged; the
                    // method only logs and returns.
                    default:
                        Log.NetworkError("nf_log_cl", "Not supported network type " + type);
                        return;
                }
                return;
            }
        }
    }
}
