// Stand-in for GroMore's mediation SDK: log tags, a second-level tag under the SDK's own.
package com.bytedance.msdk.adapter.util;

public class TTLogUtil {
    public static final String TAG = "TTMediationSDK";

    public static String getTagSecondLevel(String tag) {
        return TAG + "_" + tag;
    }
}
