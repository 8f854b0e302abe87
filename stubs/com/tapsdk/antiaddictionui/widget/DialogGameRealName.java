// Stand-in for the anti-addiction module's real-name form: it verifies nobody. "提交" reports the state that
// the kit stand-in holds for the player; "关闭" closes the form.
package com.tapsdk.antiaddictionui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.entities.response.IdentifyResult;

public class DialogGameRealName extends DialogFragment {
    private String identifier;
    private RealNameResultCallback callback;

    public interface RealNameResultCallback {
        void onCloseRealName();

        void onRealNameSuccess(IdentifyResult result);
    }

    public static DialogGameRealName getInstance(String clientId, String identifier, boolean hasAuthRecord,
                                                 RealNameResultCallback callback) {
        DialogGameRealName dialog = new DialogGameRealName();
        dialog.identifier = identifier;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("实名认证")
                .setMessage(identifier)
                .setPositiveButton("提交", (dialog, which) -> callback.onRealNameSuccess(
                        new IdentifyResult(AntiAddictionKit.identifyState(identifier).authState)))
                .setNegativeButton("关闭", (dialog, which) -> callback.onCloseRealName())
                .create();
    }
}
