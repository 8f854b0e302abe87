// Stand-in for GroMore's mediation SDK: a rewarded video. No ad network is asked: once the mediation config
// has arrived each load fills (loaded, then cached), and each show of a cached ad plays to its end with the
// slot's reward; a load before the config, or a show of an ad that is not cached, fails. Callbacks come on
// the main looper, in that order. A cached ad expires after EXPIRE_MS, as a network's ads do.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    public static final long EXPIRE_MS = 30 * 60 * 1000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private boolean ready;
    private long cachedAt;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        slot = adSlot;
        mainHandler.post(() -> {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                callback.onRewardVideoLoadFail(new AdError(40001, "mediation config not loaded"));
                return;
            }
            callback.onRewardVideoAdLoad();
            ready = true;
            cachedAt = SystemClock.uptimeMillis();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready && SystemClock.uptimeMillis() - cachedAt < EXPIRE_MS;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        mainHandler.post(() -> {
            if (!isReady()) {
                listener.onRewardedAdShowFail(new AdError(40002, "ad not cached"));
                return;
            }
            ready = false;
            showEcpm = new GMAdEcpmInfo("pangle", adUnitId, "0");
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem(slot.rewardName, slot.rewardAmount));
            listener.onRewardedAdClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
