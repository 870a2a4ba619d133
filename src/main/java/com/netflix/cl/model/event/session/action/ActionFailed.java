package com.netflix.cl.model.event.session.action;

import android.graphics.Color;
import android.media.AudioTrack;

import com.b.a.EventSender;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFailed extends SessionEnded {
  // Flow counters; only their parity selects a branch.
  private static int sFlowA;
  private static int sFlowB = 1;
  private static char[] sTable = {};
  private static char sColumns = '\u0002';
  private String error;

  /**
   * Constructor for the ActionFailed event.
   *
   * @param session
   * a Session representing the ended Action.
   * @param error
   * a String representing the error.
   */
  public ActionFailed(Session session, String error) {
    super(session);
    addContextType("ActionFailed");

    this.error = error;
  }

  private static String decode(String encoded, int length, byte offset) {
    char[] values;
    if (encoded != null) {
      values = encoded.toCharArray();
    } else {
      values = null;
    }
    String result;
    synchronized (EventSender.ServerError) {
      char[] table = sTable;
      char columns = sColumns;
      char[] decrypt = new char[length];
      int pairedLength;
      if (length % 2 != 0) {
        pairedLength = length - 1;
        decrypt[pairedLength] = (char) (values[pairedLength] - offset);
      } else {
        pairedLength = length;
      }
      int index = 0;
      // Characters are substituted pairwise through a table with sColumns columns.
      if (pairedLength > 1) {
        EventSender.NetworkError = 0;
        while (EventSender.NetworkError < pairedLength) {
          EventSender.ParseError = values[EventSender.NetworkError];
          EventSender.JSONException = values[EventSender.NetworkError + 1];
          if (EventSender.ParseError == EventSender.JSONException) {
            decrypt[EventSender.NetworkError] = (char) (EventSender.ParseError - offset);
            decrypt[EventSender.NetworkError + 1] = (char) (EventSender.JSONException - offset);
          } else {
            EventSender.AuthFailureError = EventSender.ParseError / columns;
            EventSender.values = EventSender.ParseError % columns;
            EventSender.NoConnectionError = EventSender.JSONException / columns;
            EventSender.Request = EventSender.JSONException % columns;
            if (EventSender.values == EventSender.Request) {
              EventSender.AuthFailureError = (EventSender.AuthFailureError + columns - 1) % columns;
              EventSender.NoConnectionError = (EventSender.NoConnectionError + columns - 1) % columns;
              int first = EventSender.AuthFailureError * columns + EventSender.values;
              int second = EventSender.NoConnectionError * columns + EventSender.Request;
              decrypt[EventSender.NetworkError] = table[first];
              decrypt[EventSender.NetworkError + 1] = table[second];
            } else if (EventSender.AuthFailureError == EventSender.NoConnectionError) {
              EventSender.values = (EventSender.values + columns - 1) % columns;
              EventSender.Request = (EventSender.Request + columns - 1) % columns;
              int first = EventSender.AuthFailureError * columns + EventSender.values;
              int second = EventSender.NoConnectionError * columns + EventSender.Request;
              decrypt[EventSender.NetworkError] = table[first];
              decrypt[EventSender.NetworkError + 1] = table[second];
            } else {
              int first = EventSender.AuthFailureError * columns + EventSender.Request;
              int second = EventSender.NoConnectionError * columns + EventSender.values;
              decrypt[EventSender.NetworkError] = table[first];
              decrypt[EventSender.NetworkError + 1] = table[second];
            }
          }
          EventSender.NetworkError += 2;
        }
      }
      for (; index < length; index++) {
        decrypt[index] ^= 0x359a;
      }
      result = new String(decrypt);
    }
    return result;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    int next = sFlowB + 5;
    sFlowA = next % 128;
    JSONObject json;
    int length;
    int offset;
    if ((next % 2 != 0 ? 80 : 70) != 70) {
      json = super.toJSONObject();
      float maxVolume = AudioTrack.getMaxVolume();
      length = 5 % (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      offset = Color.alpha(1) * 68;
    } else {
      json = super.toJSONObject();
      float maxVolume = AudioTrack.getMaxVolume();
      length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
      offset = Color.alpha(0) + 84;
    }
    addStringToJson(json, decode("", length, (byte) offset).intern(), error);
    int after = sFlowA + 95;
    sFlowB = after % 128;
    int parity = after % 2;
    return json;
  }
}
