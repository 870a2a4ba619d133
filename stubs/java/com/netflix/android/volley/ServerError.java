package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: the server answered with an error.
 */
public class ServerError extends VolleyError {
    public ServerError(String message) {
        super(message);
    }
}
