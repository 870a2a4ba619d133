package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Statuses of the platform's start and of the connection. Success is
 * {@link NoConnectionError#ParseError}.
 */
public final class CommonStatus {
    public static final Status NO_CONNECTION = new NetflixStatus(StatusCode.NO_CONNECTION);
    public static final Status NO_CONNECTIVITY = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final Status INIT_SERVICE_TIMEOUT = new NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    public static final Status NGP_OFFLINE_TOKEN_EXPIRED = new NetflixStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);

    private CommonStatus() {
    }
}
