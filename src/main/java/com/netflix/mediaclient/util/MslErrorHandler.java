/*
 * Holds static checks that log an MSL error's fields and then test its internal code against fixed
 * values, plus a helper that joins strings with semicolons. The class also fills a token store
 * interface in which nothing is kept: saves and removals do nothing and lookups return null. The
 * two methods with logic only verify that a user ID token is bound to the given master token.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslException;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * MSL error code checks, and a store that keeps no tokens and only verifies the user ID token binding.
 */
public final class MslErrorHandler implements com.netflix.msl.i.Request {
    /**
     * Every check below calls this before testing the code, so each non-null exception is logged
     * once per check, under one tag.
     */
    private static void logError(com.netflix.msl.e.JSONException mslException) {
        Log.NetworkError("nf_msl_utils", "Error message: " + mslException.ServerError());
        Log.NetworkError("nf_msl_utils", "Error code: " + mslException.AuthFailureError());
        Log.NetworkError("nf_msl_utils", "Error user message: " + mslException.Request());
        Log.NetworkError("nf_msl_utils", "Error internal code: " + mslException.NoConnectionError());
    }

    /**
     * Tests only the internal code, the same value logged last; a null exception returns false
     * without logging.
     */
    public static boolean isError207007(com.netflix.msl.e.JSONException mslException) {
        if (mslException != null) {
            logError(mslException);
            if (mslException.NoConnectionError() == 207007) {
                return true;
            }
        }
        return false;
    }

    public static boolean isError204042Or207014(com.netflix.msl.e.JSONException mslException) {
        boolean is204042 = false;
        if (mslException != null) {
            logError(mslException);
            is204042 = mslException.NoConnectionError() == 204042;
        }
        // The second test runs only when the first misses, so an exception that isn't 204042 gets
        // logged twice.
        if (!is204042)
        {
            boolean is207014 = false;
            if (mslException != null) {
                logError(mslException);
                is207014 = mslException.NoConnectionError() == 207014;
            }
            if (!is207014)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Puts a semicolon between items and none at the ends: ["a","b","c"] gives "a;b;c", an empty
     * list gives "", and a null list throws.
     */
    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        int i = 0;
        while (i < list.size()) {
            if (first)
                first = false;
            else {
                builder.append(";");
            }
            builder.append(list.get(i));
            i++;
        }
        return builder.toString();
    }

    /**
     * Same pattern as the other checks, with code 207004.
     */
    public static boolean isError207004(com.netflix.msl.e.JSONException e) {
        if (e != null) {
            logError(e);
            if (e.NoConnectionError() == 207004) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern, with code 207003.
     */
    public static boolean isError207003(com.netflix.msl.e.JSONException mslException) {
        if (mslException != null) {
            logError(mslException);
            if (mslException.NoConnectionError() == 207003) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set<com.netflix.msl.j.JSONException> JSONException(com.netflix.msl.j.NetworkError masterToken,
            com.netflix.msl.j.Request userIdToken) throws MslException {
        // Without a user ID token there is nothing to bind, so any master token, even null, passes
        // and an empty set comes back.
        if (userIdToken != null)
        {
            if (masterToken == null)
            {
                // A user ID token given without any master token is rejected with a different
                // error than a token bound to the wrong one.
                throw new MslException(com.netflix.msl.JSONException.resetState);
            }
            if (!userIdToken.ParseError(masterToken))
            {
                // The message puts values from both tokens side by side to show the mismatch.
                throw new MslException(com.netflix.msl.JSONException.dumpSession, "uit mtserialnumber " + userIdToken.ServerError() + "; mt " +
                        masterToken.values());
            }
        }
        // No service tokens are stored, so success always yields an empty set.
        return Collections.emptySet();
    }

    @Override
    public final void JSONException(com.netflix.msl.j.NetworkError masterToken)
    {
    }

    @Override
    public final void JSONException(com.netflix.msl.j.NetworkError masterToken, com.netflix.msl.d.valueOf cryptoContext)
    {
    }

    @Override
    public final void JSONException(com.netflix.msl.j.Request userIdToken)
    {
    }

    @Override
    public final com.netflix.msl.j.Request NetworkError(String userId)
    {
        // Always null, for any user ID, since nothing is stored.
        return null;
    }

    @Override
    public final void NoConnectionError(String userId, com.netflix.msl.j.Request userIdToken)
    {
    }

    @Override
    public final void NoConnectionError(Set<com.netflix.msl.j.JSONException> serviceTokens)
    {
    }

    @Override
    public final long NoConnectionError(com.netflix.msl.j.NetworkError masterToken)
    {
        // A fixed 1 for every master token, null included.
        return 1L;
    }

    @Override
    public final com.netflix.msl.d.valueOf ParseError(com.netflix.msl.j.NetworkError masterToken)
    {
        // Always null, whatever master token is passed.
        return null;
    }

    @Override
    public final com.netflix.msl.j.NetworkError ParseError()
    {
        // Always null, as no master token is kept.
        return null;
    }

    @Override
    public final void ParseError(String userId, com.netflix.msl.j.NetworkError masterToken, com.netflix.msl.j.Request userIdToken) throws MslException {
        // Unlike the lookup check above, a missing master token is not an error here; only a token
        // pair that both exist and don't match throws.
        if (userIdToken != null && masterToken != null && !userIdToken.ParseError(masterToken)){
            throw new MslException(com.netflix.msl.JSONException.dumpSession,
                    new StringBuilder().append("uit mtserialnumber ").append(userIdToken.ServerError())
                            .append("; mt ").append(masterToken.values()).toString());
        }
    }
}
