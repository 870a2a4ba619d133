package com.netflix.msl.client.d;

import com.android.volley.DefaultRetryPolicy;

/**
 * Stand-in for the message-security layer client's request timeout: one try with the given timeout (the served
 * Volley 1.2.1 retry policy).
 */
public class JSONException extends DefaultRetryPolicy {
    public JSONException(int timeoutMs) {
        super(timeoutMs, 0, 1f);
    }
}
