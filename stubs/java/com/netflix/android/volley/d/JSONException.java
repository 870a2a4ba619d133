package com.netflix.android.volley.d;

/**
 * Stand-in for the maker's Volley fork: the switch of the debug network-speed control. Once on, the HTTP stack
 * reads responses through the throttled stream (NetworkError), which applies the limit set there.
 */
public final class JSONException {
    private static volatile boolean enabled;

    private JSONException() {
    }

    /** Turns the speed control on. */
    public static void NoConnectionError() {
        enabled = true;
    }

    static boolean isEnabled() {
        return enabled;
    }
}
