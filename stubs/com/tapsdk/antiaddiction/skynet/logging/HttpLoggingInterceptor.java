// Stand-in for OkHttp's logging interceptor in the anti-addiction service kit: BASIC logs the request and
// response lines.
package com.tapsdk.antiaddiction.skynet.logging;

import com.tapsdk.antiaddiction.skynet.okhttp3.Interceptor;
import com.tapsdk.antiaddiction.skynet.okhttp3.Request;
import com.tapsdk.antiaddiction.skynet.okhttp3.Response;
import com.tapsdk.antiaddiction.utils.AntiAddictionLogger;

import java.io.IOException;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC }

    private Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        AntiAddictionLogger.d("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Only code and URL; OkHttp's BASIC also logs the message, elapsed time and body size.
        AntiAddictionLogger.d("<-- " + response.code + " " + request.url());
        return response;
    }
}
