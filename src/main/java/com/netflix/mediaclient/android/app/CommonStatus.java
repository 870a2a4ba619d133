/*
 * Holds one shared Status instance per outcome the SDK reports, each built once from a StatusCode
 * when the class loads, so every caller gets the same object for the same outcome. Two pairs of
 * constants wrap the same code, which makes the instance, not the code, what tells them apart.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared statuses that are reported as they are. Callers compare against them by identity.
 */
public final class CommonStatus {
    /** Success. */
    public static final Status OK = new NetflixStatus(StatusCode.OK);
    /** Unknown failure. */
    public static final Status UNKNOWN = new NetflixStatus(StatusCode.UNKNOWN);
    /** A needed agent is not available. */
    public static final Status INTERNAL_ERROR = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    /** The agent has not been initialised. */
    public static final Status NGP_PLATFORM_NOT_CREATED = new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final Status NETWORK_ERROR = new NetflixStatus(StatusCode.NETWORK_ERROR);
    public static final Status SERVER_ERROR = new NetflixStatus(StatusCode.SERVER_ERROR);
    /** An access check answer of a kind that is not known. */
    public static final Status RESPONSE_PARSE_ERROR_ACCESS_CHECK = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /** Sign-in answers. */
    public static final Status USER_SIGNIN_AUI_DGS_BAD_RESPONSE = new NetflixStatus(StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE);
    public static final Status USER_SIGNIN_FAILURE_DEFAULT = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    /** A sign-in answer that lacks fields it needs. */
    public static final Status RESPONSE_PARSE_ERROR_SIGNIN = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /**
     * Each sign-in outcome from here on has its own StatusCode, so unlike the parse errors the
     * code alone already distinguishes them.
     */
    public static final Status ERROR_UNRECOGNIZED_EMAIL = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    public static final Status ERROR_INCORRECT_PASSWORD = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final Status USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final Status USER_SIGNIN_FAILURE_THROTTLING = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_THROTTLING);
    public static final Status USER_SIGNIN_FAILURE_INELIGIBLE = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final Status NGP_ACCESS_APP_UPDATE_REQUIRED = new NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final Status NGP_LOGIN_INCORRECT_PHONE_NUMBER = new NetflixStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final Status NGP_LOGIN_CONFIG_BAD_RESPONSE = new NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);
    /** SSO sign-in. */
    public static final Status SIGNIN_NO_SSO_TOKEN = new NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final Status CONSUME_SSO_TOKEN_FAILURE = new NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final Status CREATE_SSO_TOKEN_FAILURE = new NetflixStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    /** Logout. */
    public static final Status MSL_LOGOUT_FAILED = new NetflixStatus(StatusCode.MSL_LOGOUT_FAILED);
    /** Offline profile switch. */
    public static final Status MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /**
     * Placed among the profile-switch statuses but with its own code; of this group only the two
     * MSL_SWITCH_PROFILE_FAILED constants share one.
     */
    public static final Status GAMER_PROFILE_ID_CREATION_FAILURE = new NetflixStatus(StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE);
    public static final Status PASSPORT_NOT_AVAILABLE = new NetflixStatus(StatusCode.PASSPORT_NOT_AVAILABLE);
    /**
     * Same code as MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID; a caller that must tell an unknown id
     * from a wrong PIN has to compare the instance, not the code.
     */
    public static final Status MSL_SWITCH_PROFILE_FAILED_PIN_MISMATCH = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /** Push consent. */
    public static final Status PUSH_FAILED_TO_REGISTER_TOKEN = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    /**
     * Registration and revocation failures have separate codes, so each direction of the consent
     * call reports its own status.
     */
    public static final Status PUSH_FAILED_TO_REVOKE_TOKEN = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
    /** The platform's start and the connection. */
    public static final Status NO_CONNECTION = new NetflixStatus(StatusCode.NO_CONNECTION);
    /**
     * NO_CONNECTION and NO_CONNECTIVITY are separate codes and separate instances; matching one
     * never matches the other.
     */
    public static final Status NO_CONNECTIVITY = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final Status INIT_SERVICE_TIMEOUT = new NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    public static final Status NGP_OFFLINE_TOKEN_EXPIRED = new NetflixStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);

    /**
     * Private and empty, so other classes cannot create an instance and reach the statuses through
     * the static fields alone.
     */
    private CommonStatus() {
    }
}
