// Stand-in for the anti-addiction module's loading indicator: a plain progress dialog.
package com.tapsdk.antiaddictionui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

public class AntiToastManager {
    private static final AntiToastManager INSTANCE = new AntiToastManager();
    private ProgressDialog loading;

    public static AntiToastManager instance() {
        return INSTANCE;
    }

    public void showLoading(Activity activity) {
        dismissLoading();
        loading = ProgressDialog.show(activity, "", "加载中", true);
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
