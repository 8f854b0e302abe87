/*
 * Holds SDK version values computed once at class load, plus a mutable debug switch.
 */
package app.sdk;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.l0;

public class SdkConstants {
    public static final int ADN_VERSION_CODE = Integer.parseInt("3.7.0.1".replace(".", ""));
    public static final String ADN_BUILD_ID = l0.c();
    public static boolean MSDK_DEBUG = true;
}
