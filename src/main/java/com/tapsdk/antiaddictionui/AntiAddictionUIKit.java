/*
 * Static entry points that forward to one IAntiAddictionUI created when the class loads. init and
 * startup pass every argument through unchanged, while enterGame skips that object and calls
 * AntiAddictionKit directly.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

/**
 * Static entry point of the module; init and startup go to the one UI implementation.
 */
public class AntiAddictionUIKit {
    /**
     * One instance is shared for the whole process, and nothing here replaces or resets it.
     */
    private static final IAntiAddictionUI antiAddictionUI = new AntiAddictionUIImpl();

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
                            AntiAddictionUICallback callback) {
        antiAddictionUI.init(activity, clientId, config, callback);
    }

    public static void startup(Activity activity, boolean isTapTapAccount, String identifier,
                               String currentTapTokenJsonStr) {
        antiAddictionUI.startup(activity, isTapTapAccount, identifier, currentTapTokenJsonStr);
    }

    public static void enterGame() {
        AntiAddictionKit.enterGame();
    }
}
