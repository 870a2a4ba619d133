/*
 * Only stores the four values it is built with and returns them unchanged, where the
 * message-security layer reads its error header from a signed message.
 */
package com.netflix.msl.e;

/**
 * Stand-in for the message-security layer's error answer: message, error kind, user message and internal code.
 */
public class JSONException {
    private final String message;
    private final com.netflix.msl.JSONException error;
    private final String userMessage;
    private final int internalCode;

    public JSONException(String message, com.netflix.msl.JSONException error, String userMessage, int internalCode) {
        this.message = message;
        this.error = error;
        this.userMessage = userMessage;
        this.internalCode = internalCode;
    }

    public String ServerError() {
        return message;
    }

    public com.netflix.msl.JSONException AuthFailureError() {
        return error;
    }

    public String Request() {
        return userMessage;
    }

    public int NoConnectionError() {
        return internalCode;
    }
}
