// Stand-in for the Retrofit 2 copy that the anti-addiction service kit bundles: keeps what it is given.
package com.tapsdk.antiaddiction.skynet.retrofit2;

import com.tapsdk.antiaddiction.skynet.okhttp3.OkHttpClient;
import com.tapsdk.antiaddiction.skynet.retrofit2.adapter.converter.gson.GsonConverterFactory;
import com.tapsdk.antiaddiction.skynet.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.List;

public class Retrofit {
    public final String baseUrl;
    public final OkHttpClient client;
    public final List<GsonConverterFactory> converterFactories;
    public final List<RxJavaCallAdapterFactory> callAdapterFactories;

    Retrofit(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.client = builder.client;
        this.converterFactories = builder.converterFactories;
        this.callAdapterFactories = builder.callAdapterFactories;
    }

    public static class Builder {
        private String baseUrl;
        private OkHttpClient client;
        private final List<GsonConverterFactory> converterFactories = new ArrayList<>();
        private final List<RxJavaCallAdapterFactory> callAdapterFactories = new ArrayList<>();

        /**
         * Any string is kept, unlike Retrofit, which throws IllegalArgumentException unless the
         * URL parses and ends in a slash.
         */
        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder addConverterFactory(GsonConverterFactory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(RxJavaCallAdapterFactory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        /**
         * Builds without a base URL, where Retrofit throws IllegalStateException.
         */
        public Retrofit build() {
            return new Retrofit(this);
        }
    }
}
