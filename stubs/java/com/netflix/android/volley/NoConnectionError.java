package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: no connection could be made.
 */
public class NoConnectionError extends VolleyError {
    public NoConnectionError(Throwable cause) {
        super(cause);
    }
}
