/*
 * Keeps clicked links inside the same web view and logs each finished page load; the activity
 * passed in is not stored.
 */
package app.game.sdk;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnevex.baoxiaosanguo.MoeNativeActivity;

public class GameWebViewClient extends WebViewClient {

    public GameWebViewClient(MoeNativeActivity activity) {
    }

    @Override
    public void onPageFinished(WebView wv, String str) {
        super.onPageFinished(wv, str);
        Log.d("mygirl", "onPageFinished " );

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        // Loading the URL here and returning true stops the system from handing the link to
        // another app.
        wv.loadUrl(url);
        return true;
    }

}
