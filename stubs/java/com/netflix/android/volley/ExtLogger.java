package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * Stand-in for the maker's Volley fork: its request queue, the served Volley 1.2.1 queue.
 */
public class ExtLogger extends RequestQueue {
    public ExtLogger(Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
    }

    /** Queues the request. */
    public <T> com.android.volley.Request<T> JSONException(com.android.volley.Request<T> request) {
        return add(request);
    }

    /** Starts the queue's dispatchers. */
    public void ParseError() {
        start();
    }
}
