package com.netflix.mediaclient.service.user;

import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

/**
 * Completion of the account-data step after password login. Both outcomes log a sign-in event and
 * finish the caller's callback.
 */
class PasswordLoginFlow$5 implements NoConnectionError.JSONException {
  final PasswordLoginFlow flow;
  
  final PasswordLoginFlow.PasswordLoginCallback callback;
  
  PasswordLoginFlow$5(PasswordLoginFlow flow, PasswordLoginFlow.PasswordLoginCallback callback) {
    this.flow = flow;
    this.callback = callback;
  }
  
  @Override
  public void AuthFailureError(Status status) {
    Log.JSONException("nf_userAgent_FlowPwd", "%s LoginPwd sign in failed!", this.flow.storeKey);
    Log.AuthFailureError("nf_userAgent_FlowPwd", "%s notifyPwdLoginFailAndLogCL  %s", this.flow.storeKey, status);
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.password));
    this.callback.onPasswordLoginComplete(status);
  }
  
  @Override
  public void NoConnectionError() {
    Log.AuthFailureError("nf_userAgent_FlowPwd", "%s LoginPwd sign in success!", this.flow.storeKey);
    Log.AuthFailureError("nf_userAgent_FlowPwd", "%s notifyPwdLoginSuccessAndLogCL", this.flow.storeKey);
    com.netflix.cl.Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.password));
    // Passes true for nf_user_status_loggedin before the callback is told of success.
    com.netflix.mediaclient.util.canSendEvent.NetworkError(this.flow.userAgent.c_(), "nf_user_status_loggedin", true);
    // Success carries NoConnectionError.ParseError, the same status SsoLoginFlow$1 reports on
    // success.
    this.callback.onPasswordLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.ParseError);
  }
}
