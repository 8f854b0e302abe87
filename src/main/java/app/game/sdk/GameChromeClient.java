/*
 * Drives the activity's loading dialog from web page progress, showing it while a page loads and
 * hiding it when progress reaches 100.
 */
package app.game.sdk;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalnevex.baoxiaosanguo.MoeNativeActivity;

public class GameChromeClient extends WebChromeClient {
    public final MoeNativeActivity activity;

    public GameChromeClient(MoeNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged (WebView view, int newProgress) {
        Log.d("mygirl", "newProgress " +newProgress);
        // Any value below 100 shows the dialog again, so a new page load after completion brings
        // it back.
        if(newProgress==100){

            Log.d("mygirl", "newProgress 100 " +newProgress);
            activity.progressDialog.hide();
        }else {
            activity.progressDialog.show();
        }
    }
}
