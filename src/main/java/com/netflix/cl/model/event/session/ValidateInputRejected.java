/*
 * ValidateInputRejected is a session-ended event built from a ValidateInput action that adds an
 * error string to its parent's JSON. The key comes from decode, which passes sKey and a seed to
 * TimeoutError.ParseError. It then XORs every character from index 4 on and drops the first four.
 * Shared loop fields in TimeoutError are guarded by a lock on TimeoutError.ParseError.
 */
package com.netflix.cl.model.event.session;

import android.graphics.Color;

import com.b.a.TimeoutError;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
  // Flow counters; only their parity selects a branch.
  private static int sFlowA;
  private static int sFlowB = 1;
  /**
   * sKey is used twice: it goes to the TimeoutError.ParseError helper and is also the per-position
   * multiplier in the XOR loop.
   */
  private static long sKey = -3441009553762023919L;
  private String error;

  /**
   * Constructor for ValidateInputRejected.
   *
   * @param input
   * the ValidateInput action that has just ended.
   * @param error
   * a String representing the error.
   */
  public ValidateInputRejected(ValidateInput input, String error) {
    super(input);
    addContextType("ValidateInputRejected");

    this.error = error;
  }

  private static String decode(String encoded, int seed) {
    char[] values;
    if (encoded != null) {
      values = encoded.toCharArray();
    } else {
      values = null;
    }
    String result;
    synchronized (TimeoutError.ParseError) {
      char[] decrypt = TimeoutError.ParseError(sKey, values, seed);
      // The first four characters only serve as key material.
      TimeoutError.NoConnectionError = 4;
      // decrypt needs at least four characters, or the String constructor below throws for a
      // negative count.
      while (TimeoutError.NoConnectionError < decrypt.length) {
        TimeoutError.JSONException = TimeoutError.NoConnectionError - 4;
        // At index 4 the offset is 0, so only decrypt[0] is XORed in; at index 5 it uses
        // decrypt[1] and the low 16 bits of sKey.
        decrypt[TimeoutError.NoConnectionError] = (char) (int) (decrypt[TimeoutError.NoConnectionError]
            ^ decrypt[TimeoutError.NoConnectionError % 4] ^ TimeoutError.JSONException * sKey);
        TimeoutError.NoConnectionError++;
      }
      result = new String(decrypt, 4, decrypt.length - 4);
    }
    return result;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    // On the first call next is 118, so sFlowA becomes 118; the seed is 1 because Color.blue(0) is
    // 0.
    int next = sFlowB + 117;
    sFlowA = next % 128;
    int parity = next % 2;
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json,
        decode("", Color.blue(0) + 1).intern(),
        error);
    // Here after is 193, so sFlowB becomes 65, and the odd value picks 65 and returns directly.
    int after = sFlowA + 75;
    sFlowB = after % 128;
    if ((after % 2 == 0 ? 67 : 65) != 65) {
      try {
        int quotient = 84 / 0;
        return json;
      } catch (Throwable e) {
        throw e;
      }
    }
    return json;
  }
}
