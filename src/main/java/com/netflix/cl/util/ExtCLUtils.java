/*
 * Turns values into client-logging JSON and builds error records. Every adder ends in
 * JSONObject.putOpt. The string, enum and object adders go through toJson, which calls
 * Data.toJSONObject for nested records, and Data.toJSONObject calls addObjectToJson for each
 * field, so nesting recurses through both classes.
 */
package com.netflix.cl.util;

import android.util.Log;

import com.netflix.cl.model.Data;
import com.netflix.cl.model.TrackingInfo;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes values into client-logging JSON. A null value leaves its key out.
 */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    /**
     * An error record: its name, the message (the throwable's when none is given) and the stack trace.
     */
    public static Data toError(String name, String message, Throwable t) {
        // When message is null, t's own message is used, so t is read in that case; the stack
        // trace always comes from Log.getStackTraceString(t).
        return new Data(null,
                new Pair<String, Object>("name", name),
                new Pair<String, Object>("message", message != null ? message : t.getMessage()),
                new Pair<String, Object>("stackTrace", Log.getStackTraceString(t)));
    }

    public static Data toError(String name, Throwable t) {
        // Uses t's message in place of a separate one.
        return toError(name, null, t);
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        json.putOpt(key, value);
    }

    public static void addJsonToJson(JSONObject json, String key, JSONObject value) throws JSONException {
        json.putOpt(key, value);
    }

    public static void addJsonArrayToJson(JSONObject json, String key, JSONArray value) throws JSONException {
        json.putOpt(key, value);
    }

    public static void addIntArrayToJson(JSONObject json, String key, int[] value) throws JSONException {
        // Primitive arrays are wrapped in a JSONArray here, because toJson only walks Object
        // arrays.
        json.putOpt(key, value != null ? new JSONArray(value) : null);
    }

    public static void addLongArrayToJson(JSONObject json, String key, long[] value) throws JSONException {
        json.putOpt(key, value != null ? new JSONArray(value) : null);
    }

    public static void addBooleanArrayToJson(JSONObject json, String key, boolean[] value) throws JSONException {
        json.putOpt(key, value != null ? new JSONArray(value) : null);
    }

    public static void addStringArrayToJson(JSONObject json, String key, String[] value) throws JSONException {
        json.putOpt(key, toJson(value));
    }

    public static void addEnumArrayToJson(JSONObject json, String key, Enum<?>[] value) throws JSONException {
        json.putOpt(key, toJson(value));
    }

    /**
     * Records and tracking info as their JSON, enums by name, arrays element by element, anything else as it is.
     */
    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        json.putOpt(key, toJson(value));
    }

    private static Object toJson(Object value) throws JSONException {
        if (value instanceof Data) {
            return ((Data) value).toJSONObject();
        }
        if (value instanceof TrackingInfo) {
            return ((TrackingInfo) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Object arrays, including String and enum arrays, are walked element by element, so an
        // array of records becomes an array of objects; for example, [sso, password] gives
        // ["sso","password"].
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object element : (Object[]) value) {
                array.put(toJson(element));
            }
            return array;
        }
        // Strings, numbers, booleans, JSONObjects and null pass through unchanged; putOpt then
        // leaves a null out.
        return value;
    }
}
