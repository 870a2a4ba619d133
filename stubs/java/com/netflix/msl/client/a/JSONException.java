package com.netflix.msl.client.a;

/**
 * Stand-in for the message-security client's source of environment settings (service/msl/NetworkError.kt
 * implements it).
 */
public interface JSONException {
    AuthFailureError AuthFailureError();
}
