package com.netflix.mediaclient.e;

/*
 * Stand-in for the obfuscator's run-time decoder of hidden class names and strings. Hidden values
 * are not decoded in this build: the entry point decodes nothing and answers null, so a caller that
 * needs a hidden class finds none.
 */
public final class ServerError {
    private ServerError() {
    }

    /** Decoder entry point: decodes nothing. */
    public static Object ParseError(int index, char key, int length) {
        return null;
    }
}
