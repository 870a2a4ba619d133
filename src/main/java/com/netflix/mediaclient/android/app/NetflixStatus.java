package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status for one status code, with an optional message for the user.
 */
public class NetflixStatus implements Status {
    private final StatusCode statusCode;
    private String message;
    private boolean showMessage;

    public NetflixStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public StatusCode ParseError() {
        return statusCode;
    }

    @Override
    public boolean NoConnectionError() {
        return statusCode.ParseError();
    }

    @Override
    public boolean JSONException() {
        return showMessage;
    }

    @Override
    public String NetworkError() {
        return message;
    }

    /** Sets the message for the user. */
    public void NetworkError(String message) {
        this.message = message;
    }

    @Override
    public boolean AuthFailureError() {
        return statusCode.NetworkError();
    }

    /** Sets whether the message should be shown to the user. */
    public void AuthFailureError(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public String toString() {
        return "NetflixStatus{statusCode=" + statusCode + ", message=" + message + "}";
    }
}
