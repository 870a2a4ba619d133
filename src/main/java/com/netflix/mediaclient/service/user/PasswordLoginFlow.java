/*
 * Signs in with login params, allowing one retry. NoConnectionError(params, callback) starts
 * attemptLogin with retry on; each attempt sets the MSL registry's user id to TEMP_PROFILE_ID and
 * runs a request whose callback either hands account data to the inherited finish step, retries,
 * or reports failure. Every outcome reaches PasswordLoginCallback and is logged as a
 * SignInSucceeded or SignInFailed event of type password.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

final class PasswordLoginFlow
  extends NoConnectionError
{
  PasswordLoginFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.NoConnectionError mslClient)
  {
    super(handler, userAgent, mslClient);
  }
  
  private void attemptLogin(final LoginParams loginParams, final PasswordLoginCallback callback, final boolean retryOnFailure)
  {
    // An existing user id is only logged; the attempt goes on and overwrites it on the next line.
    String str = this.userAgent.EventSender().NoConnectionError().AuthFailureError();
    if (str != null) {
      Log.ParseError("nf_userAgent_FlowPwd", "This should NOT happen, userID exist in MSL registry %s", new Object[] { str });
    }
    this.userAgent.EventSender().NoConnectionError().NetworkError("TEMP_PROFILE_ID");
    com.netflix.mediaclient.service.user.a.JSONException.AuthFailureError loginCallback = new com.netflix.mediaclient.service.user.a.JSONException.AuthFailureError()
    {
      @Override
      public void NoConnectionError(com.netflix.mediaclient.service.webclient.model.leafs.NetworkError accountData, Status status)
      {
        // Success needs both a good status and account data, so a good status with null data is
        // handled as a failure and may be retried.
        if ((status.NoConnectionError()) && (accountData != null))
        {
          PasswordLoginFlow.this.NoConnectionError(accountData, new AccountDataCallback(PasswordLoginFlow.this, callback));
          return;
        }
        // The first failed attempt is retried once before the failure is reported
        if (retryOnFailure)
        {
          Log.NetworkError("nf_userAgent_FlowPwd", "login failed but trying one more time.");
          // Passing false caps the flow at two attempts: after fail then fail, the callback gets
          // the second attempt's status.
          PasswordLoginFlow.this.attemptLogin(loginParams, callback, false);
          return;
        }
        Log.NoConnectionError("nf_userAgent_FlowPwd", "login failed with statusCode=" + status.ParseError());
        Log.AuthFailureError("nf_userAgent_FlowPwd", "%s notifyPwdLoginFailAndLogCL  %s", new Object[] { PasswordLoginFlow.this.storeKey, status });
        com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.password));
        callback.onPasswordLoginComplete(status);
      }
    };
    // The request is built and started in one step; its result arrives in loginCallback.
    new com.netflix.mediaclient.service.user.a.JSONException(this.userAgent.JSONException(), loginParams, loginCallback).AuthFailureError();
  }
  
  final void NoConnectionError(LoginParams loginParams, PasswordLoginCallback callback)
  {
    attemptLogin(loginParams, callback, true);
  }
  
  public static abstract interface PasswordLoginCallback
  {
    public abstract void onPasswordLoginComplete(Status status);
  }

  /**
   * Turns the result of the inherited finish step into the caller's status; the base class posts
   * both calls through the handler.
   */
  static final class AccountDataCallback implements NoConnectionError.JSONException {
    final PasswordLoginFlow flow;

    final PasswordLoginFlow.PasswordLoginCallback callback;

    AccountDataCallback(PasswordLoginFlow flow, PasswordLoginFlow.PasswordLoginCallback callback) {
      this.flow = flow;
      this.callback = callback;
    }

    @Override
    public void AuthFailureError(Status status) {
      // A failure after account data arrived is logged the same way as a failed request, with no
      // retry.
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
      // Sets nf_user_status_loggedin to true with the user agent's context before the caller hears
      // of success.
      com.netflix.mediaclient.util.canSendEvent.NetworkError(this.flow.userAgent.c_(), "nf_user_status_loggedin", true);
      // Success carries CommonStatus.OK, the same status SsoLoginFlow.AccountDataCallback reports on
      // success.
      this.callback.onPasswordLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }
  }
}
