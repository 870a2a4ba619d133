package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: the error an HTTP stack throws when the request can't be authorized
 * (the served Volley 1.2.1 one).
 */
public class AuthFailureError extends com.android.volley.AuthFailureError {
    public AuthFailureError(String message) {
        super(message);
    }
}
