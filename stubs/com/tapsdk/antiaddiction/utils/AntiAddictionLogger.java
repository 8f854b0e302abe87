// Stand-in for the anti-addiction service kit: its logger, writing to Android's log.
package com.tapsdk.antiaddiction.utils;

import android.util.Log;

public class AntiAddictionLogger {
    public static final String TAG = "AntiAddiction";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
