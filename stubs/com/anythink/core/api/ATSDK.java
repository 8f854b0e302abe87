// Stand-in for TopOn's SDK: its start; the app id is kept in the SDK context (i).
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.common.b.i;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
        i.a().a(appId);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i("ATSDK", "setNetworkLogDebug " + debug);
    }
}
