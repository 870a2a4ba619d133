package com.netflix.android.volley.d;

import com.android.volley.toolbox.NoCache;

/**
 * Stand-in for the maker's Volley fork: the cache of a queue that keeps no responses (the served Volley 1.2.1
 * one).
 */
public class Request extends NoCache {
}
