// Stand-in for 4399's anti-addiction SDK: it signs nobody in on its own. The check reports code 100 for the
// user that a test's own call set with setUser, else 2004 (not signed in), on the main looper.
package com.m3839.sdk.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnionFcmSDK {
    public static final int CODE_SIGNED_IN = 100;
    public static final int CODE_NOT_SIGNED_IN = 2004;
    private static UnionFcmUser user;

    public static void setUser(UnionFcmUser signedIn) {
        user = signedIn;
    }

    public static UnionFcmUser getUser() {
        return user;
    }

    public static void setDebug(boolean debug) {
        Log.i("UnionFcmSDK", "setDebug " + debug);
    }

    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener) {
        Log.i("UnionFcmSDK", "initSDK " + param.gameId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (user != null) {
                listener.onFcm(CODE_SIGNED_IN, "");
            } else {
                listener.onFcm(CODE_NOT_SIGNED_IN, "未登录");
            }
        });
    }
}
