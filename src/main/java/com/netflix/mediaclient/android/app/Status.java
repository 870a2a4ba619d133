package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The outcome of an operation: a status code, and a message for the user when there is one.
 */
public interface Status {
    /** The status code. */
    StatusCode ParseError();

    /** The status code, under the name the sign-in screens read. */
    default StatusCode getStatusCode() { return ParseError(); }

    /** True when the operation succeeded. */
    boolean NoConnectionError();

    /** True when the message should be shown to the user. */
    boolean JSONException();

    /** The message for the user, or null. */
    String NetworkError();

    /** True when the operation failed. */
    boolean AuthFailureError();
}
