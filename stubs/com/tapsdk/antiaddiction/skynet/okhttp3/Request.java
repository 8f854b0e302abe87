// Stand-in for the OkHttp 3 copy that the anti-addiction service kit bundles: a request, kept as given.
package com.tapsdk.antiaddiction.skynet.okhttp3;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    private final HttpUrl url;
    private final String method;
    private final Map<String, String> headers;

    Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    public HttpUrl url() {
        return url;
    }

    public String method() {
        return method;
    }

    /**
     * Names match case-sensitively here, unlike OkHttp's case-insensitive header lookup.
     */
    public String header(String name) {
        return headers.get(name);
    }

    public Builder newBuilder() {
        Builder builder = new Builder().url(url.toString()).method(method);
        builder.headers.putAll(headers);
        return builder;
    }

    public static class Builder {
        private HttpUrl url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = new HttpUrl(url);
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Builds with a null URL if none was set; OkHttp throws IllegalStateException.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
