// Stand-in for an internal class of TopOn's SDK: the SDK context; m() is the app id that init gave.
package com.anythink.core.common.b;

public class i {
    private static final i INSTANCE = new i();
    private String appId;

    public static i a() {
        return INSTANCE;
    }

    public void a(String appId) {
        this.appId = appId;
    }

    public String m() {
        return appId;
    }
}
