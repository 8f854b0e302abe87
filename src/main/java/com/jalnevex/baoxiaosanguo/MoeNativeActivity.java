/*
 * Shows a consent dialog at launch, built from string resources in one AgreementText buffer with
 * two tappable spans that point at bundled HTML pages. The dialog can't be dismissed without a
 * choice: agree opens UnityPlayerActivity and finishes this activity, and disagree only finishes
 * it. The activity passes itself to AgreementText as the Dismissable.
 */
package com.jalnevex.baoxiaosanguo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import app.ui.agreement.AgreementText;
import app.ui.agreement.Dismissable;

import com.metawalk.fnxiaohuoban.tap.R;

/**
 * The launcher: shows the user agreement and privacy policy; agree starts the game, disagree closes the app.
 */
public class MoeNativeActivity extends Activity implements Dismissable {
    /**
     * Public and used from outside this class: opening a link hides it, and confirming on the page
     * shows it again.
     */
    public AlertDialog agreementDialog;
    /**
     * These two fields stay null until a link page is first opened.
     */
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AgreementText agreement = new AgreementText(this, this);
        agreement.text.append(getString(R.string.agreement_message));
        appendLink(agreement, R.string.user_agreement, "file:///android_asset/user_agreement.html");
        agreement.text.append(getString(R.string.and));
        appendLink(agreement, R.string.privacy_policy, "file:///android_asset/privacy_policy.html");

        TextView message = new TextView(this);
        message.setText(agreement.text);
        // Without LinkMovementMethod the spans would be drawn, but taps would never reach their
        // onClick.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        agreementDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.agreement_title)
                .setView(message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    startActivity(new Intent(this, UnityPlayerActivity.class));
                    finish();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> finish())
                .create();
        agreementDialog.show();
    }

    private static void appendLink(AgreementText agreement, int title, String url) {
        // The length is recorded before the append so that the span covers only the title: with 12
        // characters already present and a 4-character title, the span is [12, 16).
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends, such as the "and" text, out of the link.
        int start = agreement.text.length();
        agreement.text.append(agreement.context.getString(title));
        agreement.text.setSpan(agreement.new LinkSpan(url), start, agreement.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
