// Stand-in for the OkHttp 3 copy that the anti-addiction service kit bundles: a request interceptor.
package com.tapsdk.antiaddiction.skynet.okhttp3;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        Response proceed(Request request) throws IOException;
    }
}
