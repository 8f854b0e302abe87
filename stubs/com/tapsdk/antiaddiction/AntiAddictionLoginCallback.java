// Stand-in for the anti-addiction service kit: the result of a login.
package com.tapsdk.antiaddiction;

public interface AntiAddictionLoginCallback {
    void onSuccess();

    void onError(Throwable e);
}
