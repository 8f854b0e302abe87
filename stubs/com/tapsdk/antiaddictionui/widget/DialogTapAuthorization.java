// Stand-in for the anti-addiction module's TapTap authorization dialog: it verifies nobody. "授权" reports the
// state that the kit stand-in holds for the player (under review, else the result); "手动认证" goes to the
// real-name form; "关闭" closes it.
package com.tapsdk.antiaddictionui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.entities.response.IdentifyResult;

public class DialogTapAuthorization extends DialogFragment {
    private String gameName;
    private String identifier;
    private AuthorizationCallback callback;

    public interface AuthorizationCallback extends DialogGameRealName.RealNameResultCallback {
        void navigateToRealName();

        void navigateToUnderReview();
    }

    public static DialogTapAuthorization getInstance(String clientId, String gameName, String identifier,
                                                     AuthorizationCallback callback) {
        DialogTapAuthorization dialog = new DialogTapAuthorization();
        dialog.gameName = gameName;
        dialog.identifier = identifier;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("TapTap 授权")
                .setMessage(gameName)
                .setPositiveButton("授权", (dialog, which) -> {
                    int state = AntiAddictionKit.identifyState(identifier).authState;
                    if (state == 1) {
                        callback.navigateToUnderReview();
                    } else {
                        callback.onRealNameSuccess(new IdentifyResult(state));
                    }
                })
                .setNeutralButton("手动认证", (dialog, which) -> callback.navigateToRealName())
                .setNegativeButton("关闭", (dialog, which) -> callback.onCloseRealName())
                .create();
    }
}
