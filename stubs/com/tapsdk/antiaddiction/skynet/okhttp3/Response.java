// Stand-in for the OkHttp 3 copy that the anti-addiction service kit bundles: a response, kept as given.
package com.tapsdk.antiaddiction.skynet.okhttp3;

public class Response {
    public final Request request;
    public final int code;

    public Response(Request request, int code) {
        this.request = request;
        this.code = code;
    }
}
