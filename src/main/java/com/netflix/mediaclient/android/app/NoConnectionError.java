package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared statuses that are reported as they are. Callers compare against them by identity.
 */
public final class NoConnectionError {
    /** Success. */
    public static final Status ParseError = new NetflixStatus(StatusCode.OK);
    /** Unknown failure. */
    public static final Status NoConnectionError = new NetflixStatus(StatusCode.UNKNOWN);
    /** A needed agent is not available. */
    public static final Status resetState = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    /** The agent has not been initialised. */
    public static final Status reportOnDiscreteEvent = new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final Status NetworkError = new NetflixStatus(StatusCode.NETWORK_ERROR);
    public static final Status JSONException = new NetflixStatus(StatusCode.SERVER_ERROR);
    /** An access check answer of a kind that is not known. */
    public static final Status logPriorityEvent = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /** Sign-in answers. */
    public static final Status addPendingContexts = new NetflixStatus(StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE);
    public static final Status flush = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    /** A sign-in answer that lacks fields it needs. */
    public static final Status $values = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    public static final Status flushPriorityEvent = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    public static final Status alertSender = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final Status getAllSnapshotsToSend = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final Status endSession = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_THROTTLING);
    public static final Status setEventSender = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final Status isDisabled = new NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final Status snapshot = new NetflixStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final Status getPlatform = new NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);
    /** SSO sign-in. */
    public static final Status Platform = new NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final Status setImp = new NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final Status NetflixAppPlatform$NetflixAppPlatformImpl = new NetflixStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    /** Logout. */
    public static final Status handleExclusiveSession = new NetflixStatus(StatusCode.MSL_LOGOUT_FAILED);
    /** Offline profile switch. */
    public static final Status dumpSession = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    public static final Status reportOnStartSession = new NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE);
    public static final Status cancelSession = new NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE);
    public static final Status dumpEvent = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /** Push consent. */
    public static final Status getLoggingSchema = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final Status getErrorReporter = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);

    private NoConnectionError() {
    }
}
