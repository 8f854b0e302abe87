// Stand-in for an internal class of TopOn's SDK: ad settings by app id, kept as given.
package com.anythink.core.c;

import java.util.Map;

public class b_2 {
    private final Map<String, a_2> settings;

    public b_2(Map<String, a_2> settings) {
        this.settings = settings;
    }

    public a_2 b(String appId) {
        return settings.get(appId);
    }
}
