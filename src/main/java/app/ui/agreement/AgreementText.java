/*
 * Builds agreement text with link spans. Tapping a link swaps the agreement dialog for an in-app
 * web page at the link's URL, with a loading dialog over it. Each time a span is drawn, it reads
 * the outer object's color resource and underline flag.
 */
package app.ui.agreement;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.game.sdk.ExitDialogListener;
import app.game.sdk.GameChromeClient;
import app.game.sdk.GameWebViewClient;

import com.metawalk.fnxiaohuoban.tap.R;
import com.jalnevex.baoxiaosanguo.MoeNativeActivity;

public class AgreementText {
    public SpannableStringBuilder text;
    public Context context;
    public Dismissable host;
    public boolean underlineLinks;
    public int linkColor;

    public AgreementText(Context context, Dismissable host) {
        this.text = new SpannableStringBuilder();
        this.context = context;
        this.host = host;
        this.underlineLinks = false;
        // This holds a color resource id, not a color value; updateDrawState resolves it through
        // the context.
        this.linkColor = R.color.blue;
    }

    public class LinkSpan extends ClickableSpan {
        public final String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The host must be a MoeNativeActivity; any other Dismissable makes this cast throw
            // ClassCastException.
            MoeNativeActivity activity = (MoeNativeActivity) host;
            activity.agreementDialog.hide();
            // The content view is replaced before the lookups below, because the web view and the
            // confirm button exist only in this layout.
            activity.setContentView(R.layout.activity_webmain);
            activity.webView = activity.findViewById(R.id.main_webView);
            WebSettings webSettings = activity.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            View confirm = activity.findViewById(R.id.confirm);
            confirm.setOnClickListener(new ExitDialogListener(activity));

            webSettings.setDomStorageEnabled(true);
            activity.webView.setWebViewClient(new GameWebViewClient(activity));
            activity.webView.setWebChromeClient(new GameChromeClient(activity));
            activity.webView.loadUrl(url);
            // The loading dialog is created last. GameChromeClient then shows or hides it as
            // progress changes, and the confirm handler hides it.
            activity.progressDialog = ProgressDialog.show(activity, "", "正在加载", true);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(linkColor));
            ds.setUnderlineText(underlineLinks);
        }
    }
}
