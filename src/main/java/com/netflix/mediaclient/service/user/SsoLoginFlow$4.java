package com.netflix.mediaclient.service.user;

import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

/**
 * Result of redeeming the SSO token.
 */
class SsoLoginFlow$4 implements com.netflix.mediaclient.service.user.a.NoConnectionError.NetworkError {
  final SsoLoginFlow flow;

  SsoLoginFlow$4(SsoLoginFlow flow) {
    this.flow = flow;
  }

  @Override
  public void JSONException(Status status) {
    Log.ParseError("nf_userAgent_FlowNgpSso", "%s can not sign in using SSO token! %s", this.flow.storeKey, status);
    Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.flow.storeKey, status);
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
    this.flow.loginCallback.onSsoLoginComplete(status);
    // Only this failure path also sends onNgpSSOLoginFailed. A failure in SsoLoginFlow$1 does not.
    this.flow.eventSender.NetworkError("onNgpSSOLoginFailed");
  }

  @Override
  public void NoConnectionError(com.netflix.mediaclient.service.webclient.model.leafs.NetworkError networkError) {
    Log.NetworkError("nf_userAgent_FlowNgpSso", "onSsoTokenReadFromSharedStorage got account data");
    // The token was accepted. Finishing with the account data is left to SsoLoginFlow$1.
    this.flow.NoConnectionError(networkError, new SsoLoginFlow$1(this.flow));
  }
}
