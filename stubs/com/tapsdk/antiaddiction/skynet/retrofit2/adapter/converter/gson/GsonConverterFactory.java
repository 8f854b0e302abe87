// Stand-in for the anti-addiction service kit's Gson converter: keeps the server error checkers it is given.
package com.tapsdk.antiaddiction.skynet.retrofit2.adapter.converter.gson;

import java.util.List;

public class GsonConverterFactory {
    public final List<?> serverErrorCheckers;

    private GsonConverterFactory(List<?> serverErrorCheckers) {
        this.serverErrorCheckers = serverErrorCheckers;
    }

    public static GsonConverterFactory create(List<?> serverErrorCheckers) {
        return new GsonConverterFactory(serverErrorCheckers);
    }
}
