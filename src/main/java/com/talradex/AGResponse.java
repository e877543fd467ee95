/*
 * Carries response headers to APIGuard.parseResponse; Builder merges each map it is given into one
 * insertion-ordered map, and a later value replaces an earlier one for an equal key.
 */
package com.talradex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A response as the guard sees it: its headers.
 */
public class AGResponse {
    private final Map<String, String> responseHeaders;

    AGResponse(Builder builder) {
        // The response keeps the builder's own map, not a copy, so headers added to the same
        // builder after build show up in responses already built.
        responseHeaders = builder.headers;
    }

    public Map<String, String> getHeaders() {
        return responseHeaders;
    }

    public static class Builder {
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder headers(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public AGResponse build() {
            return new AGResponse(this);
        }
    }
}
