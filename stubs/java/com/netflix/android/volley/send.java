package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: the network that performs a request (the served Volley 1.2.1 one).
 */
public interface send extends com.android.volley.Network {
}
