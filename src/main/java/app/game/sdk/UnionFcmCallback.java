/*
 * Handles result codes from the UnionFcmSDK listener and reports to Unity's SdkLogin. Code 100
 * sends the user id and nick joined by a vertical bar. Code 2005 closes the activity. Any other
 * code sends "Error" and shows the message in a toast.
 */
package app.game.sdk;

import android.widget.Toast;

import com.m3839.sdk.single.UnionFcmListener;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.jalnevex.baoxiaosanguo.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public final class UnionFcmCallback implements UnionFcmListener {
    public final UnityPlayerActivity unityActivity;

    public UnionFcmCallback(UnityPlayerActivity unityActivity) {
        this.unityActivity = unityActivity;
    }

    @Override
    public final void onFcm(int code, String msg) {
        if (code == 100) {
            UnionFcmUser user = UnionFcmSDK.getUser();
            UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SdkLogin", user.getUserId() + "|" + user.getNick());
            return;
        }
        // Code 2005 sends nothing to Unity; only the activity is finished.
        if (2005 == code) {
            unityActivity.finish();
        } else {
            UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SdkLogin", "Error");
            Toast.makeText(unityActivity.mcontent, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
