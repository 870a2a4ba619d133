package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * SSO sign-in that reads a token from shared storage, redeems it, then finishes with the account
 * data.
 */
public final class SsoLoginFlow
  extends NoConnectionError
{
  SsoLoginCallback loginCallback;
  private final NgpStoreApi storeApi;
  
  public SsoLoginFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.NoConnectionError mslClient, NgpStoreApi storeApi)
  {
    super(handler, userAgent, mslClient);
    this.storeApi = storeApi;
  }
  
  public final void NetworkError(SsoLoginCallback callback)
  {
    Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s execute:: starting NgpSsoLoginWorkflow", new Object[] { this.storeKey });
    // Kept in a field because SsoLoginFlow$1 and SsoLoginFlow$4 read it later. A second call
    // before completion replaces it.
    this.loginCallback = callback;
    com.netflix.mediaclient.service.deviceauth.values.ParseError storeCallback = new com.netflix.mediaclient.service.deviceauth.values.ParseError()
    {
      @Override
      public void AuthFailureError(NgpStoreApi.NgpSsoStoreBlob blob)
      {
        // A missing blob or token ends the flow at once with the Platform status, and no token
        // request is made.
        if ((blob != null) && (blob.ssoToken != null))
        {
          Log.AuthFailureError("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: SSO token found, try consuming it", new Object[] { SsoLoginFlow.this.storeKey });
          com.netflix.mediaclient.service.user.a.NoConnectionError ssoLogin = new com.netflix.mediaclient.service.user.a.NoConnectionError(blob.ssoToken, SsoLoginFlow.this.userAgent.getCurrentAppLanguage(), SsoLoginFlow.this.mslClient.JSONException(), new SsoLoginFlow$4(SsoLoginFlow.this));
          // The placeholder id is set before the token request starts, as PasswordLoginFlow does.
          SsoLoginFlow.this.userAgent.EventSender().NoConnectionError().NetworkError("TEMP_PROFILE_ID");
          ssoLogin.ParseError();
          return;
        }
        Log.ParseError("nf_userAgent_FlowNgpSso", "%s onSsoTokenReadFromSharedStorage:: no sso token in shared storage, user will need to sign in manually!", new Object[] { SsoLoginFlow.this.storeKey });
        SsoLoginFlow.this.loginCallback.onSsoLoginComplete(com.netflix.mediaclient.android.app.NoConnectionError.Platform);
      }
    };
    // Reads shared storage under storeKey. The result arrives in storeCallback.
    com.netflix.mediaclient.service.deviceauth.values.NetworkError(this.storeKey, this.storeApi, storeCallback);
  }
  
  public static abstract interface SsoLoginCallback
  {
    public abstract void onSsoLoginComplete(Status status);
  }
}
