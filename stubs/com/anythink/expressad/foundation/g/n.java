// Stand-in for an internal class of TopOn's SDK: its error log, writing to Android's log.
package com.anythink.expressad.foundation.g;

import android.util.Log;

public class n {
    public static void a(String tag, String message) {
        Log.e(tag, message);
    }
}
