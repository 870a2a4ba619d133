package com.netflix.msl.c;

/**
 * Stand-in for the message-security layer's entity authentication schemes: named constants that
 * the device's checks compare against.
 */
public final class values {
    public static final values NetworkError = new values("NetworkError");
    public static final values ParseError = new values("ParseError");
    public static final values AuthFailureError = new values("AuthFailureError");

    private final String name;

    values(String name) {
        this.name = name;
    }

    /** The scheme's name. */
    public String AuthFailureError() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
