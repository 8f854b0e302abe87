// Stand-in for 4399's anti-addiction SDK: the result listener.
package com.m3839.sdk.single;

public interface UnionFcmListener {
    void onFcm(int code, String message);
}
