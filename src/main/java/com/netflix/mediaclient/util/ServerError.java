/*
 * Answers whether the device has a usable network by reading the system connectivity service's
 * active network, treating a missing context, service or network as no connection. All three
 * public checks share one private lookup that turns a SecurityException into null. The instance
 * method accepts only two fixed scheme and identity pairings and throws for anything else.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslEntityAuthException;

public final class ServerError implements com.netflix.msl.i.AuthFailureError {
    /**
     * Returns true only when the active network reports itself fully connected; a network that is
     * still connecting counts as false here.
     */
    public static boolean AuthFailureError(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service reads as no connection rather than an error.
        if (connectionManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = getNetworkInfo(connectionManager); // Picks active connection
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnected();
    }

    /**
     * Same lookup as the checks, but returns the network record itself, or null when any step is
     * missing.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return getNetworkInfo(manager);
    }

    private static NetworkInfo getNetworkInfo(ConnectivityManager manager) {
        try {
            // A SecurityException from the service is logged and becomes null, so callers see the
            // same result as having no active network.
            return manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            Log.JSONException("nf_net", "ConnectivityManager.getActivityNetworkInfo failed", e);
            return null;
        }
    }

    /**
     * Looser than the connected check: a network that is still connecting also counts as true.
     */
    public static boolean ParseError(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context
                .getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = getNetworkInfo(manager); // Picks active connection
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public final void NetworkError(String identity, com.netflix.msl.c.values scheme) throws MslEntityAuthException {
        // Accepted pairs: scheme NetworkError with APPBOOT or one other fixed identity, and scheme
        // ParseError with SHARKBOOT or APPBOOT, so APPBOOT passes under both; any other pairing
        // throws.
        if ((((!"APPBOOT".equals(identity)) && (!"Netflix".equals(identity))) || (scheme != com.netflix.msl.c.values.NetworkError)) && (((!"SHARKBOOT".equals(identity)) && (!"APPBOOT".equals(identity))) || (scheme != com.netflix.msl.c.values.ParseError)))
            throw new MslEntityAuthException(com.netflix.msl.JSONException.getSequence, "Authentication Scheme for Device Type Not Supported " + identity + ":" + scheme.AuthFailureError());
    }

    public enum NetworkType {
        /** Wifi network. */
        wifi,
        /** Mobile network. */
        mobile,
        /** Wired network. */
        wired
    }
}
