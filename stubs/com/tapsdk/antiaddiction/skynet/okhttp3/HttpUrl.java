// Stand-in for the OkHttp 3 copy that the anti-addiction service kit bundles: a request's URL.
package com.tapsdk.antiaddiction.skynet.okhttp3;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUrl {
    private final String url;

    /**
     * Unchecked here; OkHttp validates URLs when parsing.
     */
    public HttpUrl(String url) {
        this.url = url;
    }

    public URL url() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
