package com.netflix.msl;

/**
 * Stand-in for the message-security layer's error kinds: a code and a message.
 */
public final class JSONException {
    /** A user id token came without a master token. */
    public static final JSONException resetState = new JSONException(1, "user id token without a master token");
    /** A user id token is not bound to the master token. */
    public static final JSONException dumpSession = new JSONException(2, "user id token not bound to the master token");
    /** The device may not use the entity authentication scheme. */
    public static final JSONException getSequence = new JSONException(3, "entity authentication scheme not supported");

    private final int code;
    private final String message;

    private JSONException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int AuthFailureError() {
        return code;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
