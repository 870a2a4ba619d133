package com.netflix.android.volley;

import com.android.volley.NetworkDispatcher;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the maker's Volley fork: the thread that takes requests from a queue and performs them (the served
 * Volley 1.2.1 dispatcher).
 */
public class sendPriority extends NetworkDispatcher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public sendPriority(BlockingQueue<Request<?>> queue, send network, canSendEvent cache, JSONException delivery) {
        super((BlockingQueue) queue, network, cache, delivery);
    }
}
