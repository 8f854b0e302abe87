/*
 * Reacts to result codes from the TapTap anti-addiction UI. On code 500 it lets the game proceed
 * and passes the current TapTap profile to Unity. Five other codes are only logged as text. Any
 * other code returns silently after the opening log lines.
 */
package app.game.sdk;

import android.util.Log;

import com.jalnevex.baoxiaosanguo.UnityPlayerActivity;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

public final class AntiAddictionCallback2 implements AntiAddictionUICallback {
    public final UnityPlayerActivity unityActivity;

    public AntiAddictionCallback2(UnityPlayerActivity unityActivity) {
        this.unityActivity = unityActivity;
    }

    @Override
    public final void onCallback(int code, Map map) {
        Log.d("Tapdb", "防沉迷实名认证过程中 " + code);
        // The map and the code are logged again only when a map arrives; the line above logs the
        // code for every callback.
        if (map != null) {
            Log.d("Tapdb", map.toString());
            Log.d("Tapdb", String.valueOf(code));
        }
        String msg;
        switch (code) {
            case 500:
                Log.d("Tapdb", "防沉迷登陆成功");
                AntiAddictionUIKit.enterGame();
                Profile profile = TapLoginHelper.getCurrentProfile();
                Log.d("Tapdb", "玩家登录后判断当前玩家可以进行游戏");
                // Unity receives the union id and the name joined by a vertical bar, sent to the
                // SdkLogin method of the SGSLGGamaManager object.
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SdkLogin", profile.getUnionid() + "|" + profile.getName());
                return;
            case 1001:
                msg = "防沉迷实名认证过程中点击了切换账号按钮";
                break;
            case 1000:
                msg = "防沉迷的登出";
                break;
            case 1030:
                msg = "防沉迷未成年玩家无法进行游戏";
                break;
            case 1095:
                msg = "防沉迷未成年允许游戏弹窗";
                break;
            case 9002:
                msg = "防沉迷实名认证过程中点击了关闭实名窗";
                break;
            // Unlisted codes return before the final log line, so only the five named codes reach
            // it.
            default:
                return;
        }
        Log.d("Tapdb", msg);
    }
}
