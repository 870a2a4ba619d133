/*
 * The URL passes the rewriter first, then the request's headers and the extra ones are set, the
 * body is written, and the answer's stream is wrapped in the throttled stream only while the speed
 * switch is on.
 */
package com.netflix.android.volley.d;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;
import com.netflix.android.volley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the maker's Volley fork: its HttpURLConnection stack (the served Volley 1.2.1 HttpStack
 * contract), sending a fork request and answering with an Apache HttpResponse.
 */
public class values implements HttpStack {
    /** Rewrites a request's URL before it is opened; null drops the request. */
    public interface JSONException {
        String NetworkError(String url);
    }

    private final JSONException urlRewriter;
    private final SSLSocketFactory sslSocketFactory;

    public values(JSONException urlRewriter, SSLSocketFactory sslSocketFactory) {
        this.urlRewriter = urlRewriter;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public final HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, com.android.volley.AuthFailureError {
        return JSONException((Request<?>) request, additionalHeaders);
    }

    /** Sends the request and reads the whole answer. */
    public HttpResponse JSONException(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        String url = request.getUrl();
        if (urlRewriter != null) {
            url = urlRewriter.NetworkError(url);
            if (url == null) throw new IOException("URL blocked by rewriter: " + request.getUrl());
        }
        HttpURLConnection connection = NetworkError(new URL(url), request);
        try {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet())
                connection.setRequestProperty(header.getKey(), header.getValue());
        } catch (com.android.volley.AuthFailureError e) {
            throw new AuthFailureError(e.getMessage());
        }
        // The extra headers are set after the request's own, so on a clash the extra one wins,
        // unlike Volley's HurlStack, where the request's own header wins.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        byte[] body;
        try {
            body = request.getBody();
        } catch (com.android.volley.AuthFailureError e) {
            throw new AuthFailureError(e.getMessage());
        }
        // Every method but POST goes as GET, where HurlStack sends each method as its own verb.
        connection.setRequestMethod(request.getMethod() == com.android.volley.Request.Method.POST ? "POST" : "GET");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        if (code == -1) throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        BasicHttpResponse response = new BasicHttpResponse(
                new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), code, connection.getResponseMessage()));
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        BasicHttpEntity entity = new BasicHttpEntity();
        if (in != null) entity.setContent(com.netflix.android.volley.d.JSONException.isEnabled() ? NetworkError.wrap(in) : in);
        entity.setContentLength(connection.getContentLength());
        entity.setContentType(connection.getContentType());
        response.setEntity(entity);
        // Keeps only the first value of each header, where HurlStack keeps them all.
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet())
            if (header.getKey() != null) response.addHeader(header.getKey(), header.getValue().get(0));
        return response;
    }

    /** Opens a connection to the URL. */
    public HttpURLConnection NetworkError(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /** Opens the request's connection with its timeout. */
    public HttpURLConnection NetworkError(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = NetworkError(url);
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if (sslSocketFactory != null && connection instanceof HttpsURLConnection)
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        return connection;
    }
}
