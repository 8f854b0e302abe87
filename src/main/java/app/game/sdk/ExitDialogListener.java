/*
 * Confirm-button handler on the in-app web page screen: it sends the user back to the agreement
 * dialog and hides any loading dialog.
 */
package app.game.sdk;

import android.view.View;

import com.metawalk.fnxiaohuoban.tap.R;
import com.jalnevex.baoxiaosanguo.MoeNativeActivity;

public class ExitDialogListener implements View.OnClickListener {
    public final MoeNativeActivity activity;

    public ExitDialogListener(MoeNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Restores the main layout before showing the agreement dialog.
        activity.setContentView(R.layout.activity_main);
        activity.agreementDialog.show();
        // The null check lets this run even when no loading dialog was ever created.
        if (activity.progressDialog != null) {
            activity.progressDialog.hide();
        }
    }
}
