/*
 * Builds HTTP responses for requests, answering MSL requests locally with a synthetic HTTP/1.1 200
 * response made from the request's own result and sending all others to the base class. Plain URL
 * connections come from the injected NoConnectionError object. Connections the base class opens
 * for a request are passed to that request before being returned. A non-null context is required
 * but never stored.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.d.values;
import com.netflix.mediaclient.net.NoConnectionError;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.mediaclient.util.MslErrorHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class NetworkError extends values {
  /**
   * Supplies the connection for NetworkError(URL), in place of the base class.
   */
  private final NoConnectionError noConnectionError;

  public NetworkError(Context context, NoConnectionError noConnectionError, int timeout)
  {
    // Passes a null JSONException and a fixed 10000, and the next constructor then gives the base
    // class a null socket factory.
    this(context, noConnectionError, null, 10000);
  }

  private NetworkError(Context context, NoConnectionError noConnectionError, values.JSONException jsonException, int timeout)
  {
    this(context, noConnectionError, jsonException, null);
  }

  private NetworkError(Context context, NoConnectionError noConnectionError, values.JSONException jsonException, SSLSocketFactory socketFactory) {
    super(jsonException, socketFactory);
    this.noConnectionError = noConnectionError;

    // The check runs after super(), so the base constructor has already run when a null context
    // throws.
    if (context == null)
      throw new IllegalStateException("If context is null!");
  }

  private static Header[] toHeaders(Map<String, List<String>> map)
  {
    // Makes one header per map key, so a key with several values still gives a single header.
    Header[] headers = new Header[map.size()];
    int i = 0;
    for (final Map.Entry entry : map.entrySet())
      headers[(i++)] = new Header()
      {
        public HeaderElement[] getElements()
                throws ParseException {
          return new HeaderElement[0];
        }

        public String getName()
        {
          // Concatenating with "" turns a null key into the text "null" rather than throwing.
          return "" + (String)entry.getKey();
        }

        public String getValue()
        {
          // A key's value list is merged into one header value by MslErrorHandler.join.
          return MslErrorHandler.join((List)entry.getValue());
        }
      };
    return headers;
  }

  @Override
  public final HttpResponse JSONException(Request<?> request, Map<String, String> map)
          throws IOException, com.android.volley.AuthFailureError
  {
    HttpResponse response;
    // Only MSL requests skip the base class; every other request goes through super.
    if ((request instanceof MSLVolleyRequest)) {
      // MSL requests are answered with a synthetic 200 response built from the MSL result
      RenewSSOTokenResponse result = ((MSLVolleyRequest) request).NetworkError(map);
      ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
      BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, 200, "OK");
      response = new BasicHttpResponse(statusLine);
      byte[] body = result.NetworkError;
      ByteArrayEntity byteArrayEntity = new ByteArrayEntity(body);
      // The body is marked with identity encoding, so readers take the bytes as they are.
      byteArrayEntity.setContentEncoding("identity");
      byteArrayEntity.setContentType("text/plain");
      response.setEntity(byteArrayEntity);
      // Headers come from the MSL result, not from the request.
      response.setHeaders(toHeaders(result.JSONException));
    } else {
      response = super.JSONException(request, map);
    }
    return response;
  }

  @Override
  public final HttpURLConnection NetworkError(URL url) throws IOException
  {
    return this.noConnectionError.NoConnectionError(url);
  }

  @Override
  public final HttpURLConnection NetworkError(URL url, Request<?> request) throws IOException
  {
    HttpURLConnection connection = super.NetworkError(url, request);
    // The request gets the open connection before it is returned to the caller.
    request.NetworkError(connection);
    return connection;
  }
}
