/*
 * LastAppCrashed is a discrete event that carries one error string and writes it into the JSON
 * built by its parent class. toJSONObject gets the field key from decode, which XORs each
 * character with its index times a step and with sKey. It also advances the static counters sFlowA
 * and sFlowB on every call. decode keeps its loop index and step in static fields of VolleyError,
 * so it runs under a lock on VolleyError.ParseError.
 */
package com.netflix.cl.model.event.discrete;

import android.graphics.drawable.Drawable;

import com.b.a.VolleyError;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LastAppCrashed extends DiscreteEvent {
    // Flow counters; only their parity selects a branch.
    private static int sFlowA;
    private static int sFlowB = 1;
    private static long sKey = 592494582128048066L;
    /**
     * Set only by the constructor and written into the JSON by toJSONObject.
     */
    private String error;

    /**
     * Constructor for LastAppCrashed.
     *
     * @param error a String representing the error.
     */
    public LastAppCrashed(String error) {
        super();
        addContextType("LastAppCrashed");

        this.error = error;
    }

    private static String decode(String encoded, int step) {
        char[] values;
        if (encoded != null) {
            values = encoded.toCharArray();
        } else {
            values = null;
        }
        String result;
        // The loop index and step live in shared static fields, so without this lock another
        // thread holding it could overwrite them mid-loop.
        synchronized (VolleyError.ParseError) {
            VolleyError.NoConnectionError = step;
            // A null encoded string leaves values null, and values.length then throws
            // NullPointerException.
            char[] decrypt = new char[values.length];
            VolleyError.AuthFailureError = 0;
            while (VolleyError.AuthFailureError < values.length) {
                // The long expression is cut to its low 16 bits; for example, with step 42407 the
                // character at index 2 is XORed with 84814 and with sKey.
                decrypt[VolleyError.AuthFailureError] = (char) (int) (values[VolleyError.AuthFailureError]
                        ^ VolleyError.AuthFailureError * VolleyError.NoConnectionError ^ sKey);
                VolleyError.AuthFailureError++;
            }
            result = new String(decrypt);
        }
        return result;
    }

    /**
     * Returns a JSONObject storing this event.
     */
    @Override
    public JSONObject toJSONObject() throws JSONException {
        // On the first call next is 110, sFlowA becomes 110 and parity is 0, so the else branch
        // runs; both branches yield step 42407, since resolveOpacity returns its argument when
        // both are equal.
        int next = sFlowB + 109;
        sFlowA = next % 128;
        int parity = next % 2;
        int zero = 0;
        JSONObject json;
        int step;
        if ((parity != 0 ? 0 : 1) != 1) {
            json = super.toJSONObject();
            step = 42407 / Drawable.resolveOpacity(1, 1);
        } else {
            json = super.toJSONObject();
            step = 42407 - Drawable.resolveOpacity(0, 0);
        }
        ExtCLUtils.addStringToJson(json, decode("", step).intern(), error);
        // Continuing the first call: after is 199, so sFlowB becomes 71 and the odd value skips
        // the try block.
        int after = sFlowA + 89;
        sFlowB = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return json;
            } catch (Throwable e) {
                throw e;
            }
        }
        return json;
    }
}
