package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: its error base, the served Volley 1.2.1 error.
 */
public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
