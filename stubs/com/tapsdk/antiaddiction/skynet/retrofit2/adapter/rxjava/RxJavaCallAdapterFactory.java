// Stand-in for the anti-addiction service kit's RxJava call adapter (no calls are made here).
package com.tapsdk.antiaddiction.skynet.retrofit2.adapter.rxjava;

public class RxJavaCallAdapterFactory {
    public static RxJavaCallAdapterFactory create() {
        return new RxJavaCallAdapterFactory();
    }
}
