// Stand-in for the TapTap common SDK's game helper: no TapTap client is here, so the update request is logged.
package com.tds.common.utils;

import android.content.Context;
import android.util.Log;

public class TapGameUtil {
    public static boolean updateGameInTapTap(Context context, String appId) {
        Log.i("TapGameUtil", "updateGameInTapTap " + appId);
        return false;
    }
}
