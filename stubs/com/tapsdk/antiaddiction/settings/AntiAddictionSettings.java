// Stand-in for the anti-addiction service kit: the settings that the config fetch set.
package com.tapsdk.antiaddiction.settings;

import com.tapsdk.antiaddiction.entities.CommonConfig;

public class AntiAddictionSettings {
    private static final AntiAddictionSettings INSTANCE = new AntiAddictionSettings();
    private volatile CommonConfig commonConfig;

    public static AntiAddictionSettings getInstance() {
        return INSTANCE;
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public void setCommonConfig(CommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }
}
