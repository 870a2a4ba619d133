package com.netflix.msl.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the message-security layer's client. No encryption, signing or entity authentication: the message
 * goes in clear by HTTP POST to the endpoint, with its headers and the user's id token, and the answer's body and
 * headers come back as they are. The server hands out user id tokens in the answer header ISSUED_USER_ID_TOKENS
 * ("userId=token,..."); the caller keeps them.
 */
public final class valueOf {
    /** Request header: the id token of the user the message is sent for. */
    public static final String USER_ID_TOKEN = "X-MSL-UserIdToken";
    /** Answer header: the user id tokens the server issued. */
    public static final String ISSUED_USER_ID_TOKENS = "X-MSL-Issued-UserIdTokens";

    /** The answer to a message. */
    public static final class Response {
        public final byte[] body;
        public final Map<String, List<String>> headers;

        Response(byte[] body, Map<String, List<String>> headers) {
            this.body = body;
            this.headers = headers;
        }
    }

    /** Sends the message and reads the whole answer; an answer other than 200 fails. */
    public Response NetworkError(URL endpoint, Map<String, String> headers, String userIdToken, byte[] body, int timeoutMs)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
            if (userIdToken != null) connection.setRequestProperty(USER_ID_TOKEN, userIdToken);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("MSL endpoint answered " + code);
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) answer.write(buffer, 0, n);
            }
            // Header names are case-insensitive (servers may send them in other cases).
            Map<String, List<String>> answerHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet())
                if (header.getKey() != null) answerHeaders.put(header.getKey(), header.getValue());
            return new Response(answer.toByteArray(), answerHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
