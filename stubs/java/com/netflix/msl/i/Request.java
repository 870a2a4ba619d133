package com.netflix.msl.i;

import com.netflix.msl.MslException;
import com.netflix.msl.j.JSONException;
import com.netflix.msl.j.NetworkError;

import java.util.Set;

/**
 * Stand-in for the message-security layer's token store contract: master token with its crypto context, user id
 * tokens by user id, service tokens.
 */
public interface Request {
    Set<JSONException> JSONException(NetworkError masterToken, com.netflix.msl.j.Request userIdToken) throws MslException;

    void JSONException(NetworkError masterToken);

    void JSONException(NetworkError masterToken, com.netflix.msl.d.valueOf cryptoContext);

    void JSONException(com.netflix.msl.j.Request userIdToken);

    com.netflix.msl.j.Request NetworkError(String userId);

    void NoConnectionError(String userId, com.netflix.msl.j.Request userIdToken);

    void NoConnectionError(Set<JSONException> serviceTokens);

    long NoConnectionError(NetworkError masterToken);

    com.netflix.msl.d.valueOf ParseError(NetworkError masterToken);

    NetworkError ParseError();

    void ParseError(String userId, NetworkError masterToken, com.netflix.msl.j.Request userIdToken) throws MslException;
}
