package com.netflix.msl;

/**
 * Stand-in for the message-security layer's failure, carrying its error kind.
 */
public class MslException extends Exception {
    private final JSONException error;

    public MslException(JSONException error) {
        this(error, null);
    }

    public MslException(JSONException error, String details) {
        super(details == null ? error.toString() : error + ": " + details);
        this.error = error;
    }

    public JSONException getError() {
        return error;
    }
}
