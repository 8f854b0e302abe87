/*
 * Drives the consent activity under Robolectric. Each test builds the activity through setup, so
 * the agreement dialog is already showing. The tests then check how the link spans look and what a
 * click does, the WebView page and its progress dialog, the confirm button that returns to the
 * dialog, and the agree and disagree buttons.
 */
package com.jalnevex.baoxiaosanguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import app.ui.agreement.AgreementText;

import com.metawalk.fnxiaohuoban.tap.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MoeNativeActivityTest {
    private MoeNativeActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MoeNativeActivity.class).setup().get();
    }

    /**
     * Reads the spans from the dialog's TextView in text order, so index 0 is the user agreement
     * link and index 1 is the privacy policy link.
     */
    private AgreementText.LinkSpan[] links() {
        Spanned text = (Spanned) ((TextView) shadowOf(activity.agreementDialog).getView()).getText();
        return text.getSpans(0, text.length(), AgreementText.LinkSpan.class);
    }

    @Test
    public void launchShowsAgreementWithTwoBlueLinks() {
        assertTrue(activity.agreementDialog.isShowing());
        AgreementText.LinkSpan[] links = links();
        assertEquals(2, links.length);
        assertEquals("file:///android_asset/user_agreement.html", links[0].url);
        assertEquals("file:///android_asset/privacy_policy.html", links[1].url);
        // The paint starts out underlined, so the test proves that updateDrawState both sets the
        // blue color and removes the underline.
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        links[1].updateDrawState(paint);
        assertEquals(activity.getColor(R.color.blue), paint.getColor());
        assertFalse(paint.isUnderlineText());
    }

    @Test
    public void linkOpensPageInWebViewWithProgressDialog() {
        // Any view works as the click target. Afterwards the activity's own layout contains
        // R.id.confirm.
        links()[0].onClick(activity.findViewById(android.R.id.content));
        assertFalse(activity.agreementDialog.isShowing());
        assertNotNull(activity.findViewById(R.id.confirm));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertTrue(activity.progressDialog.isShowing());

        // Progress 100 hides the progress dialog, and a lower value such as 40 shows it again.
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertFalse(activity.progressDialog.isShowing());
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertTrue(activity.progressDialog.isShowing());

        // Returning true means the WebView doesn't load the URL by itself; the client loads it
        // into the same view instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "file:///android_asset/privacy_policy.html"));
        assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
    }

    @Test
    public void confirmRestoresAgreement() {
        // Opening a link first creates the WebView and the progress dialog before confirm is
        // pressed.
        links()[1].onClick(activity.findViewById(android.R.id.content));
        activity.findViewById(R.id.confirm).performClick();
        assertNull(activity.findViewById(R.id.main_webView));
        assertTrue(activity.agreementDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void confirmBeforeProgressDialogExists() {
        // Switching to the page layout by hand means the progress dialog is never created. This
        // checks that ExitDialogListener works while that field is still null and when the clicked
        // view is null.
        activity.setContentView(R.layout.activity_webmain);
        new app.game.sdk.ExitDialogListener(activity).onClick(null);
        assertNull(activity.progressDialog);
        assertTrue(activity.agreementDialog.isShowing());
    }

    @Test
    public void agreeStartsGameAndDisagreeCloses() {
        activity.agreementDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog buttons deliver their click through a posted message, so the main looper
        // must run before the started intent can be read.
        ShadowLooper.idleMainLooper();
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second instance tests disagree, because the first one is already finishing.
        MoeNativeActivity other = Robolectric.buildActivity(MoeNativeActivity.class).setup().get();
        other.agreementDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }
}
