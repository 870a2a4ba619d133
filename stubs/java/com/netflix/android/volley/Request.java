package com.netflix.android.volley;

import com.android.volley.Response;

import java.net.HttpURLConnection;

/**
 * Stand-in for the maker's Volley fork: its request base. Hands on to the served Volley 1.2.1 request and adds
 * the fork's hook on each connection the HTTP stack opens.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    protected Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** Called with each connection the HTTP stack opens for this request, before it is used. */
    public void NetworkError(HttpURLConnection connection) {
    }
}
