/*
 * Holds a JSON object parsed from a response string and renders it for logging, and provides a
 * helper that picks a response charset from HTTP headers.
 */
package com.netflix.android.volley.d;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParseError {
    private JSONObject json;

    public ParseError() {
    }

    /**
     * json stays null when StringUtils.isEmpty(response) returns true.
     */
    public ParseError(String response) throws JSONException {
        if (!StringUtils.isEmpty(response)) {
            // A malformed response makes the constructor throw JSONException.
            this.json = new JSONObject(response);
        }
    }

    /**
     * Returns the charset parameter's value as written, matching the name "charset"
     * case-sensitively. With no such parameter, application/json gets UTF-8 and anything else,
     * including a missing Content-Type, gets ISO-8859-1. For example, "text/html; charset=utf-16"
     * gives utf-16, and "text/plain" gives ISO-8859-1.
     */
    public static String getCharset(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        boolean hasCharset = false;
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
            if (params.length > 0 && "application/json".equalsIgnoreCase(params[0])) {
                hasCharset = true;
            }
        }
        return hasCharset ? "UTF-8" : "ISO-8859-1";
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder("LastCrashError{");
            JSONObject jSONObject = new JSONObject();
            // org.json removes a key that is put with a null value, so a json that was never set
            // renders as LastCrashError{{}}.
            jSONObject.put("clv2", this.json);
            sb.append(jSONObject.toString());
            sb.append('}');
            return sb.toString();
        } catch (Throwable t) {
            Log.ParseError("nf_log_ex", t, "Failed to create JSON!");
            // If building the JSON fails, callers get null instead of an exception.
            return null;
        }
    }
}
