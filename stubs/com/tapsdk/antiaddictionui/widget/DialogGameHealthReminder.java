// Stand-in for the anti-addiction module's reminder dialog: shows the title and description it is given with a
// button per label ("确定" when it is given none). The confirm button confirms the notice; the cancel button
// enters the game on a type 1004 reminder, goes to real-name on a type 1001 one, and else confirms the notice.
package com.tapsdk.antiaddictionui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DialogGameHealthReminder extends DialogFragment {
    public int type;
    private String title;
    private String description;
    private String confirm;
    private String cancel;
    private Callback callback;

    public interface Callback {
        void navigateToRealName();

        void confirmNotice();

        void enterGame();
    }

    public static DialogGameHealthReminder getInstance(String clientId, String identifier, int type, String title,
                                                       String description, String confirm, String cancel,
                                                       Callback callback) {
        DialogGameHealthReminder dialog = new DialogGameHealthReminder();
        dialog.type = type;
        dialog.title = title;
        dialog.description = description;
        dialog.confirm = confirm;
        dialog.cancel = cancel;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(description);
        if (!confirm.isEmpty()) {
            builder.setPositiveButton(confirm, (dialog, which) -> callback.confirmNotice());
        }
        builder.setNegativeButton(cancel.isEmpty() ? "确定" : cancel, (dialog, which) -> {
            if (type == 1004) {
                callback.enterGame();
            } else if (type == 1001) {
                callback.navigateToRealName();
            } else {
                callback.confirmNotice();
            }
        });
        return builder.create();
    }
}
