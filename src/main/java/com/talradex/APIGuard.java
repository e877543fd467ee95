/*
 * Stamps outgoing requests with an API key and a rolling token, and picks the token up from
 * responses. initialize must come first: it stores the callback, reads two header names from a raw
 * JSON resource and keeps the key. transformRequest then writes the key and the latest token into
 * each AGRequest, and parseResponse replaces the token whenever a response carries the token
 * header. All state lives in instance fields, so requests and responses must pass through the same
 * instance for the token to flow.
 */
package com.talradex;

import android.app.Application;

import org.json.JSONObject;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Request guard. Its raw JSON config names the header for the API key and the header for the
 * token; each request gets the key and the last token a response carried.
 */
public class APIGuard {

    public interface Callback {
        void log(String message);

        void checkCertificates(List<Certificate> chain, String hostname);
    }

    /**
     * Stored before the config is read, so the catch below can log through it even when reading
     * fails.
     */
    private Callback callback;
    private String keyHeader;
    private String tokenHeader;
    private String apiKey;
    /**
     * Null until a response carries the token header; initialize never resets it, so a token
     * survives a re-initialize.
     */
    private String token;

    public void initialize(Application application, Callback callback, int configResId, int logLevel, String apiKey) {
        this.callback = callback;
        try (InputStream in = application.getResources().openRawResource(configResId)) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string; an empty resource makes it throw NoSuchElementException,
            // which the catch handles.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            keyHeader = config.getString("keyHeader");
            tokenHeader = config.getString("tokenHeader");
            this.apiKey = apiKey;
            callback.log("APIGuard initialized");
        } catch (Exception e) {
            callback.log("APIGuard initialize error: " + e);
        }
    }

    /** Adds the key and the last token received; before initialize it adds nothing. */
    public void transformRequest(AGRequest request) {
        if (keyHeader == null) {
            return;
        }
        request.addHeader(keyHeader, apiKey);
        if (token != null) {
            request.addHeader(tokenHeader, token);
        }
        callback.log("APIGuard transformRequest " + request.getUrl());
    }

    /** Keeps the token of the response; header names match in any case. */
    public void parseResponse(AGResponse response) {
        // Every header is checked, so with X-AG-Token: a followed by x-ag-token: b the stored
        // token ends up as b.
        for (Map.Entry<String, String> header : response.getHeaders().entrySet()) {
            // Before initialize tokenHeader is null, and equalsIgnoreCase(null) is false, so
            // nothing is stored or logged.
            if (header.getKey().equalsIgnoreCase(tokenHeader)) {
                token = header.getValue();
                callback.log("APIGuard parseResponse: token received");
            }
        }
    }
}
