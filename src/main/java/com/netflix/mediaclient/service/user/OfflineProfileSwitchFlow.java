/*
 * Switches to a stored profile without going to the network, running a fixed chain of checks where
 * the first one that fails ends the switch with its own status. The checks ask, in order, for a
 * known profile, a non-null id, gamer and logging ids, a user ID token held by the MSL client, a
 * non-empty credential user id, and a matching pin when the profile is locked. Only when all pass
 * does it call the logging agent, make the profile current in the session store and report OK.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.StringUtils;

final class OfflineProfileSwitchFlow extends NoConnectionError implements VolleyError
{
  /**
   * Called once per successful switch, before the session store changes.
   */
  private final com.netflix.mediaclient.service.logging.NoConnectionError loggingAgent;
  
  OfflineProfileSwitchFlow(Handler handler, UserAgentImpl userAgent, com.netflix.mediaclient.service.msl.NoConnectionError mslClient, com.netflix.mediaclient.service.logging.NoConnectionError loggingAgent)
  {
    super(handler, userAgent, mslClient);
    this.loggingAgent = loggingAgent;
  }
  
  /**
   * Every branch of AuthFailureError ends with one call here, which logs the status, passes it
   * with the handler, the callback and a value from the session store to Logger.NetworkError, and
   * also hands it with a value from the user agent to canSendEvent.
   */
  private void reportResult(Status status, UserAgentCallback callback)
  {
    Log.JSONException("nf_userAgent_FlowProfileOffline", "selectProfileEnded %s", new Object[] { status });
    Logger.NetworkError(this.handler, status, null, this.sessionStore.ParseError(), callback);
    canSendEvent.JSONException(this.handler, this.userAgent.VolleyError(), status);
  }
  
  @Override
  public final void AuthFailureError(String profileId, String pin, UserAgentCallback callback)
  {
    Log.JSONException("nf_userAgent_FlowProfileOffline", "Trying to switch to profile ID when offline: %s ", new Object[] { profileId });
    // The lookup runs before the null check on profileId, so a null id only reaches that check if
    // the store returns a profile for it.
    UserProfile profile = this.sessionStore.ParseError(profileId);
    if (profile == null)
    {
      Log.JSONException("nf_userAgent_FlowProfileOffline", "Unknown profile ID: %s ", new Object[] { profileId });
      // Unknown profiles, a null id and an unusable credential id all report MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID.
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID, callback);
      return;
    }
    if (profileId == null)
    {
      Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "ProfileId can not ba null!");
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID, callback);
      return;
    }
    if ((profile.getGamerProfileId() == null) || (profile.getLoggingId() == null))
    {
      Log.JSONException("nf_userAgent_FlowProfileOffline", "Unknown game profile ID or logging ID, we can not switch when offline: %s ", new Object[] { profileId });
      // Without both ids the switch cannot be logged offline, so it reports GAMER_PROFILE_ID_CREATION_FAILURE.
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.GAMER_PROFILE_ID_CREATION_FAILURE, callback);
      return;
    }
    // A user ID token for this profile must already be held. Otherwise the result is
    // PASSPORT_NOT_AVAILABLE.
    if (!this.mslClient.NetworkError(profileId))
    {
      Log.JSONException("nf_userAgent_FlowProfileOffline", "We do not have user ID token, we can not switch when offline: %s ", new Object[] { profileId });
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.PASSPORT_NOT_AVAILABLE, callback);
      return;
    }
    // Read after the token check, so a missing token is reported before a missing credential user
    // id.
    String credentialUserId = this.sessionStore.NoConnectionError().AuthFailureError();
    if (StringUtils.isEmpty(credentialUserId))
    {
      Log.JSONException("nf_userAgent_FlowProfileOffline", "Unknown credentialUserId: %s", new Object[] { credentialUserId });
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID, callback);
      return;
    }
    // Stays true for unlocked profiles; only a pin mismatch clears it.
    boolean proceed = true;
    if (profile.isProfilePinLocked())
    {
      // Exact match only. A null pin, or a locked profile with no stored pin, aborts with
      // MSL_SWITCH_PROFILE_FAILED_PIN_MISMATCH.
      String storedPin = this.sessionStore.AuthFailureError(profile);
      // For example, stored 1234 with pin 1234 proceeds, while pin 0000 or null clears proceed.
      if ((storedPin != null) && (storedPin.equals(pin)))
      {
        Log.NetworkError("nf_userAgent_FlowProfileOffline", "Account is pin protected, pin is matched, proceed!");
      }
      else
      {
        Log.NoConnectionError("nf_userAgent_FlowProfileOffline", "Account is pin protected, but pin is NOT matched, abort!");
        proceed = false;
      }
    }
    else
    {
      Log.NetworkError("nf_userAgent_FlowProfileOffline", "Account is NOT pin protected, proceed!");
    }
    if (proceed)
    {
      this.loggingAgent.Request();
      // The profile is stored before reportResult, so it is already current when the OK status
      // goes out.
      this.sessionStore.NoConnectionError(profileId, profile);
      reportResult(com.netflix.mediaclient.android.app.CommonStatus.OK, callback);
      return;
    }
    // Reached only after a locked profile's pin check failed.
    reportResult(com.netflix.mediaclient.android.app.CommonStatus.MSL_SWITCH_PROFILE_FAILED_PIN_MISMATCH, callback);
  }
}
