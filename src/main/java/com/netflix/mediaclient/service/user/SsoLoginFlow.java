/*
 * Signs in with an SSO token read from shared storage. NetworkError(callback) saves the callback,
 * then asks the deviceauth helper to read the store blob for storeKey; with no token the run ends
 * with SIGNIN_NO_SSO_TOKEN. With a token it sets the MSL registry's user id to TEMP_PROFILE_ID and
 * starts a token login, whose TokenCallback reports failure or passes account data to the
 * inherited finish step. AccountDataCallback turns that step's result into the final status,
 * logged as an SSO sign-in event.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.cl.model.event.discrete.game.SignInFailed;
import com.netflix.cl.model.event.discrete.game.SignInSucceeded;
import com.netflix.cl.model.game.AuthType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

public final class SsoLoginFlow
  extends NoConnectionError
{
  /**
   * Package-visible so the nested callbacks can read it; they read it when they fire, not when
   * they are created.
   */
  SsoLoginCallback loginCallback;
  /**
   * Used only to read the SSO blob.
   */
  private final NgpStoreApi storeApi;
  
  public SsoLoginFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.NoConnectionError mslClient, NgpStoreApi storeApi)
  {
    super(handler, userAgent, mslClient);
    this.storeApi = storeApi;
  }
  
  public final void NetworkError(SsoLoginCallback callback)
  {
    Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s execute:: starting NgpSsoLoginWorkflow", new Object[] { this.storeKey });
    // Kept in a field because AccountDataCallback and TokenCallback read it later. A second call
    // before completion replaces it.
    this.loginCallback = callback;
    com.netflix.mediaclient.service.deviceauth.values.ParseError storeCallback = new com.netflix.mediaclient.service.deviceauth.values.ParseError()
    {
      @Override
      public void AuthFailureError(NgpStoreApi.NgpSsoStoreBlob blob)
      {
        // A missing blob or token ends the flow at once with the SIGNIN_NO_SSO_TOKEN status, and no token
        // request is made.
        if ((blob != null) && (blob.ssoToken != null))
        {
          Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", new Object[] { SsoLoginFlow.this.storeKey });
          // The login gets the token, the current app language, a value from the MSL client and a
          // TokenCallback bound to this flow.
          com.netflix.mediaclient.service.user.a.NoConnectionError ssoLogin = new com.netflix.mediaclient.service.user.a.NoConnectionError(blob.ssoToken, SsoLoginFlow.this.userAgent.getCurrentAppLanguage(), SsoLoginFlow.this.mslClient.JSONException(), new TokenCallback(SsoLoginFlow.this));
          // The placeholder id is set before the login starts, as in the password flow.
          SsoLoginFlow.this.userAgent.EventSender().NoConnectionError().NetworkError("TEMP_PROFILE_ID");
          ssoLogin.ParseError();
          return;
        }
        Log.ParseError("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", new Object[] { SsoLoginFlow.this.storeKey });
        SsoLoginFlow.this.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.SIGNIN_NO_SSO_TOKEN);
      }
    };
    // Starts the read; nothing more happens here until storeCallback is called.
    com.netflix.mediaclient.service.deviceauth.values.NetworkError(this.storeKey, this.storeApi, storeCallback);
  }
  
  public static abstract interface SsoLoginCallback
  {
    public abstract void onSsoLoginComplete(Status status);
  }

  /**
   * Keeps the flow, not the callback, so if NetworkError is called again before this fires, the
   * result goes to the newer callback.
   */
  static final class TokenCallback implements com.netflix.mediaclient.service.user.a.NoConnectionError.NetworkError {
    final SsoLoginFlow flow;

    TokenCallback(SsoLoginFlow flow) {
      this.flow = flow;
    }

    @Override
    public void JSONException(Status status) {
      Log.ParseError("nf_userAgent_FlowNgpSso", "%s can not sign in using SSO token! %s", this.flow.storeKey, status);
      Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.flow.storeKey, status);
      com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
      // The caller is told before the event is sent.
      this.flow.loginCallback.onSsoLoginComplete(status);
      // Only this failure path also sends onNgpSSOLoginFailed. A failure in AccountDataCallback does not.
      this.flow.eventSender.NetworkError("onNgpSSOLoginFailed");
    }

    @Override
    public void NoConnectionError(com.netflix.mediaclient.service.webclient.model.leafs.NetworkError networkError) {
      Log.NetworkError("nf_userAgent_FlowNgpSso", "onSsoTokenReadFromSharedStorage got account data");
      // The token was accepted. Finishing with the account data is left to AccountDataCallback.
      this.flow.NoConnectionError(networkError, new AccountDataCallback(this.flow));
    }
  }

  /**
   * Both methods are posted through the handler by the inherited finish step.
   */
  static final class AccountDataCallback implements NoConnectionError.JSONException {
    final SsoLoginFlow flow;

    AccountDataCallback(SsoLoginFlow flow) {
      this.flow = flow;
    }

    @Override
    public void AuthFailureError(Status status) {
      Log.JSONException("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in failed. User will need to sign in manually!", this.flow.storeKey);
      // Null account data from the token login also ends here, with RESPONSE_PARSE_ERROR_SIGNIN.
      Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoFailed %s", this.flow.storeKey, status);
      com.netflix.cl.Logger.INSTANCE.logEvent(new SignInFailed(AuthType.sso));
      this.flow.loginCallback.onSsoLoginComplete(status);
    }

    @Override
    public void NoConnectionError() {
      Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s createSSOTokenLoginCallback:: sign in success! Start profile gate!", this.flow.storeKey);
      Log.NoConnectionError("nf_userAgent_FlowNgpSso", "%s notifyAndLogCLSsoSuccess", this.flow.storeKey);
      com.netflix.cl.Logger.INSTANCE.logEvent(new SignInSucceeded(AuthType.sso));
      // Sets the same logged-in flag as the password flow before reporting OK.
      com.netflix.mediaclient.util.canSendEvent.NetworkError(this.flow.userAgent.c_(), "nf_user_status_loggedin", true);
      this.flow.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.CommonStatus.OK);
    }
  }
}
