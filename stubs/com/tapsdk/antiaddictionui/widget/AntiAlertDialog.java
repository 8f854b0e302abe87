// Stand-in for the anti-addiction module's alert: shows the texts it is given with one button that calls back.
package com.tapsdk.antiaddictionui.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.tapsdk.antiaddictionui.Callback0;

public class AntiAlertDialog {
    public static AlertDialog openAlert(Activity activity, String title, String content, String button,
                                        Callback0 callback, boolean cancelable) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(button, (dialog, which) -> callback.onResult())
                .show();
    }
}
