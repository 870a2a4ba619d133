package com.netflix.android.volley;

/**
 * Stand-in for the maker's Volley fork: the cache a dispatcher keeps answers in (the served Volley 1.2.1 one).
 */
public interface canSendEvent extends com.android.volley.Cache {
}
