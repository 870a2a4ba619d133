package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: the delivery of answers and errors to the requests' listeners (the served
 * Volley 1.2.1 one).
 */
public interface JSONException extends com.android.volley.ResponseDelivery {
}
