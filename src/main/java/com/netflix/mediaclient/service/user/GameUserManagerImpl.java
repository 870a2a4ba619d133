/*
 * Lets game code drive sign-in, profiles and logout by forwarding each call to UserAgent and
 * relaying the result to a GameUserManager.JSONException callback. The userAgent field is filled
 * only in TimeoutError, so every other method depends on that having run first. Status listeners
 * are kept in a map keyed by the caller's callback, which lets the unregister method find the
 * listener it added and remove it from the user agent. Most forwarding methods skip a null
 * callback, but the listener registration and login paths call it unchecked.
 */
package com.netflix.mediaclient.service.user;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameUserManagerImpl extends com.netflix.mediaclient.service.ParseError
    implements GameUserManager {
    /**
     * Set once in the constructor and returned by NoConnectionError().
     */
    private String managerName;
    private UserAgent userAgent;
    /**
     * One entry per registered callback. Registering the same callback twice replaces its entry,
     * so only the later listener can then be removed through JSONException.
     */
    private final Map<GameUserManager.JSONException, UserStatusListener> listeners = new HashMap<>();

    public GameUserManagerImpl(PlatformClientContext platformClientContext, List<String> list) {
        super(platformClientContext, list);
        this.managerName = "gameUserManager";
    }

    @Override
    public final void AuthFailureError(final GameUserManager.JSONException callback) {
        Log.AuthFailureError("nf_gameUserMgr", "refreshProfiles");
        // Only the status is relayed; the account data passed to the refresh callback is dropped.
        this.userAgent.refreshProfiles(new RefreshAccountWorkflow.RefreshAccountCallback() {
            @Override
            public void JSONException(com.netflix.mediaclient.service.webclient.model.leafs.NetworkError networkError,
                                                 Status status) {
                if (callback != null) {
                    callback.onRefreshProfilesComplete(status);
                }
            }
        });
    }

    @Override
    public final void JSONException(final GameUserManager.JSONException callback) {
        // Removing from the map first means a second call with the same callback finds nothing and
        // does nothing.
        final UserStatusListener listener = this.listeners.remove(callback);
        if (listener != null) {
            this.userAgent.removeListener(listener);
        }
    }

    @Override
    public final void NetworkError(final GameUserManager.JSONException callback) {
        final UserStatusListener userStatusListener = new UserStatusListener() {
            @Override
            public void onLogin() {
                final UserProfile currentProfile = GameUserManagerImpl.this.userAgent.getCurrentProfile();
                // The name is null when the user agent has no current profile, and the status is
                // always OK.
                callback.onLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, GameUserManagerImpl.this.userAgent.getCurrentProfileGuid(), (currentProfile != null) ? currentProfile.getProfileName() : null);
            }

            @Override
            public void onLogout(final UserAgent.LogoutReason logoutReason) {
                callback.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, logoutReason.name());
            }

            @Override
            public void onProfileChange(final boolean profileChanged) {
                // A change event with false is ignored, so the callback hears only of real
                // switches, and its last argument is always null.
                if (profileChanged) {
                    final UserProfile currentProfile = GameUserManagerImpl.this.userAgent.getCurrentProfile();
                    callback.onProfileChangeComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, GameUserManagerImpl.this.userAgent.getCurrentProfileGuid(), (currentProfile != null) ? currentProfile.getProfileName() : null, null);
                }
            }
        };
        // The pairing is stored before the listener is added so JSONException can later undo both
        // steps.
        this.listeners.put(callback, userStatusListener);
        this.userAgent.addListener(userStatusListener);
    }

    @Override
    public final void NetworkError(final String profileId, final String pin, final GameUserManager.JSONException callback) {
        Log.NoConnectionError("nf_gameUserMgr", "selectProfile sending saveGameStateRequest %s", new Object[]{profileId});
        // The pin and the result are passed through unchanged; this class makes no check of its
        // own.
        this.userAgent.selectProfile(profileId, pin, new NetworkError() {
            @Override
            public void onProfileChangeComplete(final Status status, final String profileGuid, final String profileName, final String extra) {
                if (callback != null) {
                    callback.onProfileChangeComplete(status, profileGuid, profileName, extra);
                }
            }
        });
    }

    @Override
    public final String NoConnectionError() {
        return this.managerName;
    }

    @Override
    public final void NoConnectionError(final GameUserManager.JSONException callback) {
        Log.AuthFailureError("nf_gameUserMgr", "forceLogoutUser sending saveGameStateRequest");
        this.userAgent.logoutUser(new NetworkError() {
            @Override
            public void onLogoutComplete(final Status status, final String reason) {
                if (callback != null) {
                    callback.onLogoutComplete(status, reason);
                }
            }
        });
    }

    @Override
    public final void ParseError(final GameUserManager.JSONException callback) {
        // Failure reports its status with null data; success always reports OK with the query
        // data.
        this.userAgent.getNgpLoginConfiguration(new UserAgent.NgpLoginConfigCallback() {
            @Override
            public void onLoginConfigFail(final Status status) {
                if (callback != null) {
                    callback.onLoginConfigResponse(status, null);
                }
            }

            @Override
            public void onLoginConfigSuccess(final NgpLoginConfigurationQuery.Data data) {
                if (callback != null) {
                    callback.onLoginConfigResponse(com.netflix.mediaclient.android.app.CommonStatus.OK, data);
                }
            }
        });
    }

    @Override
    public final void ParseError(final LoginParams loginParams, final GameUserManager.JSONException callback) {
        // Unlike the other forwarding methods, a null callback here is not skipped and fails when
        // the login completes.
        this.userAgent.loginUser(loginParams, new NetworkError() {
            @Override
            public void onLoginComplete(final Status status, final String profileGuid, final String profileName) {
                callback.onLoginComplete(status, profileGuid, profileName);
            }
        });
    }

    @Override
    public final UserProfile[] Request$ResourceLocationType() {
        // Both getters read straight from the user agent and keep no copy here.
        return this.userAgent.getAllProfiles();
    }

    @Override
    public final UserProfile ServerError() {
        return this.userAgent.getCurrentProfile();
    }

    @Override
    public final void TimeoutError() {
        // Runs the setup every other method needs by filling userAgent, then makes a second call
        // on the same object and reports OK through the inherited NoConnectionError(Status).
        this.userAgent = this.a_().NoConnectionError(UserAgent.class);
        this.a_().NoConnectionError((Class) com.netflix.mediaclient.e.ServerError.ParseError(Color.argb(0, 0, 0, 0) + 265,
                (char) (KeyEvent.keyCodeFromString("") + 53613), (ViewConfiguration.getTapTimeout() >> 16) + 47));
        this.NoConnectionError(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }
}
