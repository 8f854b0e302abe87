// Stand-in for the anti-addiction service kit: no server is asked; the common config is made from the app's
// own label when the returned Observable runs.
package com.tapsdk.antiaddiction.models;

import android.content.Context;

import com.tapsdk.antiaddiction.entities.CommonConfig;
import com.tapsdk.antiaddiction.reactor.Observable;
import com.tapsdk.antiaddiction.settings.AntiAddictionSettings;

public class ConfigModel {
    public Observable<Boolean> fetchAndSetupCommonConfigAsync(Context context, String clientId) {
        return new Observable<>(rx.Observable.fromCallable(() -> {
            String gameName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            AntiAddictionSettings.getInstance().setCommonConfig(new CommonConfig(gameName));
            return true;
        }));
    }
}
