// Stand-in for the anti-addiction service kit's network layer: keeps the Retrofit registered under each key.
package com.tapsdk.antiaddiction.skynet;

import com.tapsdk.antiaddiction.skynet.retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

public class Skynet {
    public static final String RETROFIT_FOR_TAPTAP_OPEN_SERVICE = "retrofit_for_taptap_open_service";
    private static final Skynet INSTANCE = new Skynet();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static Skynet getInstance() {
        return INSTANCE;
    }

    public void registerRetrofit(String key, Retrofit retrofit) {
        retrofits.put(key, retrofit);
    }

    public Retrofit getRetrofit(String key) {
        return retrofits.get(key);
    }
}
