package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/**
 * A {@link UserAgentCallback} that ignores every outcome; subclasses override those they need.
 */
public abstract class NetworkError implements UserAgentCallback {
    @Override
    public void onLoginComplete(Status status, String userId, String email) {
    }

    @Override
    public void onLogoutComplete(Status status, String email) {
    }

    @Override
    public void onProfileChangeComplete(Status status, String profileId, String gameId, String errMsg) {
    }
}
