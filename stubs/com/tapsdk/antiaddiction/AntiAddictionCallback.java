// Stand-in for the anti-addiction service kit: the codes that the kit reports.
package com.tapsdk.antiaddiction;

import java.util.Map;

public interface AntiAddictionCallback {
    void onCallback(int code, Map<String, Object> response);
}
