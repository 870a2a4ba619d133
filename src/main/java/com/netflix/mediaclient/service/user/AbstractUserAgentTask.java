/*
 * Holds what every sign-in flow shares and finishes a sign-in once account data arrives. The
 * constructor reads the context, session store, store key and event sender from the UserAgentImpl
 * once, so subclasses use these fields rather than asking again. NoConnectionError(accountData,
 * callback) stores the data and calls createSsoToken, then reports through the handler; null data
 * reports RESPONSE_PARSE_ERROR_SIGNIN instead.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;

import com.netflix.mediaclient.android.app.Status;

abstract class NoConnectionError {
  protected final Handler handler;
  protected final Context context;
  protected final UserAgentImpl userAgent;
  protected final com.netflix.mediaclient.service.msl.NoConnectionError mslClient;
  protected final reinitForVppa sessionStore;
  protected final String storeKey;
  protected final EventSender eventSender;

  NoConnectionError(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.NoConnectionError mslClient) {
    this.handler = handler;
    this.userAgent = userAgent;
    this.mslClient = mslClient;
    this.context = userAgent.c_();
    this.sessionStore = userAgent.EventSender();
    this.storeKey = sessionStore.valueOf();
    this.eventSender = userAgent.send();
  }

  /** Told whether finishing the sign-in with the account data worked. */
  interface JSONException {
    void AuthFailureError(Status status);

    void NoConnectionError();
  }

  /** Finishes a sign-in: the account becomes the signed-in one, with no profile chosen yet. */
  final void NoConnectionError(com.netflix.mediaclient.service.webclient.model.leafs.NetworkError accountData, JSONException callback) {
    if (accountData == null) {
      // Posted rather than called, so on both paths the callback runs on the handler's thread
      // after this method has returned.
      handler.post(() -> callback.AuthFailureError(com.netflix.mediaclient.android.app.CommonStatus.RESPONSE_PARSE_ERROR_SIGNIN));
      return;
    }
    sessionStore.NoConnectionError(accountData);
    eventSender.createSsoToken();
    handler.post(callback::NoConnectionError);
  }
}
