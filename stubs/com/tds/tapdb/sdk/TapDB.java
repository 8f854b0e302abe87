// Stand-in for the TapDB analytics SDK: it sends nothing; each report is logged under the tag "TapDB".
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TapDB {
    public static final String TAG = "TapDB";

    /**
     * gameVersion and isCN are ignored here; the TapDB SDK uses them for the reported version and
     * the server region.
     */
    public static void init(Context context, String clientId, String channel, String gameVersion, boolean isCN) {
        Log.i(TAG, "init " + clientId + " " + channel);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        Log.i(TAG, "trackEvent " + eventName + " " + properties);
    }

    public static void setUser(String userId) {
        Log.i(TAG, "setUser " + userId);
    }

    public static void onCharge(String orderId, String product, long amount, String currencyType, String payment,
                                JSONObject properties) {
        Log.i(TAG, "onCharge " + orderId + " " + product + " " + amount + " " + currencyType + " " + payment + " "
                + properties);
    }
}
