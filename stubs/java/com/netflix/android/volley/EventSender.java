package com.netflix.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the maker's Volley fork: a dispatcher thread named after the request id it serves.
 */
public class EventSender extends NetworkDispatcher {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EventSender(BlockingQueue<Request<?>> queue, Network network, ResponseDelivery delivery, Cache source,
                       String requestId) {
        super((BlockingQueue) queue, network, source, delivery);
        if (requestId != null) setName(requestId);
    }
}
