/*
 * Starts the GMMediationAdSdk and ATSDK ad SDKs on the application context with fixed ids and one
 * shared debug flag, then puts a TopOn reward ad for a single placement into
 * activity.mRewardVideoAd.
 */
package app.sdk;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.jalnevex.baoxiaosanguo.UnityPlayerActivity;
import com.metawalk.fnxiaohuoban.tap.R;

import org.json.JSONException;

/**
 * Starts the ad SDKs (GroMore's mediation and TopOn) and creates the activity's TopOn reward ad.
 */
public class SdkHelper {
    public static void init(UnityPlayerActivity activity) throws JSONException {
        Context context = activity.getApplicationContext();
        // SdkConstants.MSDK_DEBUG drives both this debug switch and the ATSDK network log below,
        // so one flag controls both.
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId("GROMORE_APP_ID")
                .setAppName(activity.getString(R.string.app_name))
                .setDebug(SdkConstants.MSDK_DEBUG)
                .build());
        ATSDK.setNetworkLogDebug(SdkConstants.MSDK_DEBUG);
        ATSDK.init(context, "TOPON_APP_ID", "TOPON_APP_KEY");
        // Built after ATSDK.init has run, and given the activity itself rather than the
        // application context.
        activity.mRewardVideoAd = new ATRewardVideoAd(activity, "TOPON_REWARD_PLACEMENT_ID");
    }
}
