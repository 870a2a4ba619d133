package com.netflix.android.volley;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for the maker's Volley fork: a dispatcher thread named after the request id it serves.
 */
public class EventSender extends sendPriority {
    public EventSender(BlockingQueue<Request<?>> queue, send network, JSONException delivery, canSendEvent source,
                       String requestId) {
        super(queue, network, source, delivery);
        if (requestId != null) setName(requestId);
    }
}
