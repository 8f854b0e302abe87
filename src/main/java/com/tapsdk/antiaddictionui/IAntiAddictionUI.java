/*
 * Contract for the anti-addiction UI: setup and readiness queries, startup with the player's
 * account and token JSON, a pay-limit check before a purchase, and a report after it.
 * submitPayResult takes the antiaddiction package's Callback, not the one in this package.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;

public interface IAntiAddictionUI {
    void init(Activity activity, String clientId, AntiAddictionFunctionConfig config, AntiAddictionUICallback callback);

    boolean isInitialized();

    boolean isReady();

    void startup(Activity activity, boolean isTapTapAccount, String identifier, String currentTapTokenJsonStr);

    void checkPayLimit(Activity activity, long prePayAmount, Callback<CheckPayResult> callback);

    void submitPayResult(long prePayAmount, com.tapsdk.antiaddiction.Callback<SubmitPayResult> callback);
}
