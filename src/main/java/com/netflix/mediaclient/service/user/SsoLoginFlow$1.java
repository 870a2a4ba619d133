package com.netflix.mediaclient.service.user;

import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

/**
 * Completion of the account-data step of SSO login. Both outcomes log a sign-in event and finish
 * the flow's loginCallback.
 */
class SsoLoginFlow$1 implements NoConnectionError.JSONException {
  final SsoLoginFlow flow;

  SsoLoginFlow$1(SsoLoginFlow flow) {
    this.flow = flow;
  }

  @Override
  public void AuthFailureError(Status status) {
    Log.JSONException("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", this.flow.storeKey);
    Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.flow.storeKey, status);
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
    this.flow.loginCallback.onSsoLoginComplete(status);
  }

  @Override
  public void NoConnectionError() {
    Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", this.flow.storeKey);
    Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoSuccess", this.flow.storeKey);
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
    // Passes true for nf_user_status_loggedin before loginCallback is told of success.
    com.netflix.mediaclient.util.canSendEvent.NetworkError(this.flow.userAgent.c_(), "nf_user_status_loggedin", true);
    this.flow.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.ParseError);
  }
}
