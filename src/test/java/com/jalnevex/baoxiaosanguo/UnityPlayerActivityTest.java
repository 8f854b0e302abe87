/*
 * Tests the game activity under Robolectric by reading what it logs. The Unity tag holds messages
 * sent to the game and the player's lifecycle calls, and the TapDB, Tapdb, ATSDK, GMMediationAdSdk
 * and UnionFcmSDK tags record SDK calls. Helpers start the activity through a controller, edit the
 * package's meta-data before start, and move the main looper clock. The GroMore tests wait for
 * GMMediationAdSdk.CONFIG_DELAY_MS to pass before the reward ad reports ready.
 */
package com.jalnevex.baoxiaosanguo;

import static app.Logs.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.Logs;
import app.game.sdk.UnionFcmCallback;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;

    private UnityPlayerActivity start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        return controller.get();
    }

    /**
     * Changes the installed app's meta-data. It must run before start(), because the tests only
     * see keys such as gamechannel and gameversion take effect when they are set first.
     */
    private static void metaData(String key, String value) {
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        metaData.putString(key, value);
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever becomes due; idle(0) runs
     * only tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> unityLog() {
        return Logs.of("Unity");
    }

    @After
    public void destroy() {
        // Skips the activity if a test has already destroyed it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
        // The UnionFcmSDK user is set through a static call, so it is cleared here to keep one
        // test's login out of the next test.
        UnionFcmSDK.setUser(null);
    }

    @Test
    public void startShowsPlayerAndReportsChannelVersionAndRoot() {
        UnityPlayerActivity activity = start();
        // The Unity player view must be the first child of the content view.
        assertEquals(activity.mUnityPlayer, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        List<String> sent = unityLog();
        // With no meta-data overrides, the channel is taptap and the version is 1.7.0.
        assertTrue(sent.contains(unity("SetChannel", "taptap")));
        assertTrue(sent.contains(unity("SetVersion", "1.7.0")));
        assertTrue(sent.contains(unity("SetRoot", "OpenRewardAD|onADClicked")));
        assertTrue(Logs.of("TapDB").contains("trackEvent play_game null"));
        // Note the two tags: TapDB records event tracking, and Tapdb records the anti-addiction
        // init that this channel runs.
        assertTrue(Logs.of("Tapdb").contains("taptapAntiAddictionInit "));
        assertTrue(Logs.of("GMMediationAdSdk").get(0).startsWith("initialize GROMORE_APP_ID"));
        // This is index 1 because SdkHelper's earlier ATSDK call, setNetworkLogDebug, comes before
        // init.
        assertEquals("init TOPON_APP_ID", Logs.of("ATSDK").get(1));

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.applicationInfo = new ApplicationInfo();
        dialer.activityInfo.applicationInfo.packageName = dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dial";
        // Registering an app that answers a DIAL intent for a tel: URI makes isEmulator report
        // false.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.DIAL", Uri.parse("tel:123456")), dialer);
        assertFalse(activity.isEmulator());
    }

    /**
     * Channel haoyou switches to UnionFcmSDK login instead of the TapTap anti-addiction init, and
     * spaces are dropped from the version, so "1 8 0" becomes 180.
     */
    @Test
    public void channelsAndSpacedVersion() {
        metaData("gamechannel", "haoyou");
        metaData("gameversion", "1 8 0");
        UnionFcmSDK.setUser(new UnionFcmUser("u7", "nick"));
        start();
        // Runs work posted during start before any message is checked.
        idle(0);
        assertTrue(unityLog().contains(unity("SetVersion", "180")));
        assertTrue(Logs.of("UnionFcmSDK").contains("initSDK UNION_FCM_GAME_ID"));
        // Login sends the user's id and name joined by "|".
        assertTrue(unityLog().contains(unity("SdkLogin", "u7|nick")));
        assertFalse(Logs.of("Tapdb").contains("taptapAntiAddictionInit "));

        // Calling destroy in the middle of the test ends the first activity and clears the user,
        // so a second activity can start with another channel.
        destroy();
        metaData("gamechannel", "other");
        start();
        // Channel "other" is sent to Unity unchanged, and Tapdb logs "No false" for it.
        assertTrue(Logs.of("Tapdb").contains("No false"));
        assertTrue(unityLog().contains(unity("SetChannel", "other")));
    }

    /**
     * Every lifecycle and input callback must reach the player in order. Back key down and up are
     * both injected and report true, and so do touch and generic motion events.
     */
    @Test
    public void lifecycleReachesPlayer() {
        UnityPlayerActivity activity = start();
        controller.pause().resume();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, key));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, key));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(activity.onTouchEvent(touch));
        assertTrue(activity.onGenericMotionEvent(touch));
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        // Only one of the two trim levels reaches the player, so onLowMemory plus both trims give
        // two lowMemory entries.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        controller.destroy();
        // Letting the config delay pass after destroy shows that no reward ad gets created for a
        // destroyed activity.
        idle(GMMediationAdSdk.CONFIG_DELAY_MS);

        List<String> player = unityLog();
        // The slice runs from the first pause to quit, so entries logged during start are ignored.
        assertEquals(List.of("pause", "resume", "configurationChanged 0", "windowFocusChanged true",
                "injectEvent KeyEvent", "injectEvent KeyEvent", "injectEvent MotionEvent", "injectEvent MotionEvent",
                "lowMemory", "lowMemory", "quit"), player.subList(player.indexOf("pause"), player.indexOf("quit") + 1));
        assertNull(activity.mttRewardAd);
    }

    /**
     * Before the config delay, CheckReady sends isReady 1 and there is no SetADReady. Once the
     * delay passes, SetADReady Ready arrives and CheckReady sends 0. Showing the ad then rewards
     * the player, tracks the show before the reward, records a charge, shows a toast, and leaves
     * mttRewardAd ready again.
     */
    @Test
    public void gromoreWaitsForConfigThenLoadsAndRewards() {
        UnityPlayerActivity activity = start();
        activity.CheckReady();
        assertTrue(unityLog().contains(unity("isReady", "1")));
        assertFalse(unityLog().contains(unity("SetADReady", "Ready")));

        idle(GMMediationAdSdk.CONFIG_DELAY_MS);
        assertTrue(unityLog().contains(unity("SetADReady", "Ready")));
        activity.CheckReady();
        assertTrue(unityLog().contains(unity("isReady", "0")));

        activity.ShowGromore();
        // The reward only appears after the looper runs.
        idle(0);
        assertTrue(unityLog().contains(unity("SetADReward", "OpenRewardAD|onReward")));
        List<String> tapdb = Logs.of("TapDB");
        assertTrue(tapdb.indexOf("trackEvent #rewardadshow null") < tapdb.indexOf("trackEvent #rewardadreward null"));
        // The charge line is matched by its tail, after the order id.
        assertTrue(tapdb.stream().anyMatch(line -> line.startsWith("onCharge ") && line.contains(" 钻石 1 CNY wechat")));
        assertEquals("观看广告奖励完成", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mttRewardAd.isReady());
    }

    @Test
    public void gromoreShowsAsSoonAsCachedWhenNoneReady() {
        UnityPlayerActivity activity = start();
        idle(GMMediationAdSdk.CONFIG_DELAY_MS);
        // Robolectric's SystemClock.sleep moves the clock past GMRewardAd.EXPIRE_MS, so the ad
        // cached after config is no longer ready.
        SystemClock.sleep(GMRewardAd.EXPIRE_MS);
        assertFalse(activity.mttRewardAd.isReady());
        activity.ShowGromore();
        // With no ad ready, ShowGromore has to load first and show once the ad is cached, so the
        // reward comes only after the looper runs.
        assertFalse(unityLog().contains(unity("SetADReward", "OpenRewardAD|onReward")));
        idle(0);
        assertTrue(unityLog().contains(unity("SetADReward", "OpenRewardAD|onReward")));
    }

    @Test
    public void gromoreFailuresReachUnity() {
        UnityPlayerActivity activity = start();
        activity.ShowGromore();
        // Before the config delay, a show and a load with false both fail, and each sends a
        // SetADFail that starts with the onADClickedAdError prefix.
        activity.LoadGromore(false);
        idle(0);
        assertEquals(2, unityLog().stream().filter(line -> line.startsWith(unity("SetADFail", "OpenRewardAD|onADClickedAdError"))).count());

        idle(GMMediationAdSdk.CONFIG_DELAY_MS);
        activity.ShowGromore();
        // Two shows in a row after config produce at least one SetADFail with the AdError prefix.
        activity.ShowGromore();
        idle(0);
        assertTrue(unityLog().stream().anyMatch(line -> line.startsWith(unity("SetADFail", "OpenRewardAD|AdError"))));
    }

    @Test
    public void topOnLoadsThenShowsRewardsAndReloads() {
        UnityPlayerActivity activity = start();
        // The first OpenTopOn only loads: nothing is shown or tracked, and the ad is ready
        // afterwards.
        activity.OpenTopOn();
        idle(0);
        assertFalse(Logs.of("TapDB").contains("trackEvent #rewardadshow null"));
        assertTrue(activity.mRewardVideoAd.isAdReady());

        activity.OpenTopOn();
        // Showing uses up the ad at once; after the reward, the ad is loaded again and ready.
        assertFalse(activity.mRewardVideoAd.isAdReady());
        idle(0);
        assertTrue(Logs.of("TapDB").contains("trackEvent #rewardadshow null"));
        assertTrue(unityLog().contains(unity("SetADReward", "OpenRewardAD|onReward")));
        assertTrue(activity.mRewardVideoAd.isAdReady());

        // Only a deeplink callback with true reports onADClicked to Unity, and it shows its own
        // toast.
        activity.mRewardVideoAd.listener.onDeeplinkCallback(new ATAdInfo("p"), false);
        assertFalse(unityLog().contains(unity("SetADReward", "OpenRewardAD|onADClicked")));
        activity.mRewardVideoAd.listener.onDeeplinkCallback(new ATAdInfo("p"), true);
        assertTrue(unityLog().contains(unity("SetADReward", "OpenRewardAD|onADClicked")));
        assertEquals("观看网页广告奖励完成", ShadowToast.getTextOfLatestToast());
    }

    /**
     * UnionFcmSDK result codes: 100 logs in the current user, 3001 sends SdkLogin Error and shows
     * the message as a toast without closing the activity, and 2005 finishes the activity.
     */
    @Test
    public void unionFcmResults() {
        UnityPlayerActivity activity = start();
        UnionFcmCallback callback = new UnionFcmCallback(activity);
        UnionFcmSDK.setUser(new UnionFcmUser("u1", "Ann"));
        callback.onFcm(100, "");
        assertTrue(unityLog().contains(unity("SdkLogin", "u1|Ann")));
        callback.onFcm(3001, "已禁止");
        assertTrue(unityLog().contains(unity("SdkLogin", "Error")));
        assertEquals("已禁止", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        callback.onFcm(2005, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapDbReports() {
        UnityPlayerActivity activity = start();
        activity.TapSetUserID("u42");
        // Taken before the calls so the time part of the order id can be checked against it in
        // whole seconds.
        long before = System.currentTimeMillis() / 1000;
        activity.TapInfoUpdate();
        activity.TapInfoUpdateClick();
        activity.TapUpdate();
        List<String> tapdb = Logs.of("TapDB");
        assertTrue(tapdb.contains("setUser u42"));
        // The last two TapDB entries come from TapInfoUpdate and TapInfoUpdateClick; TapUpdate
        // writes only to TapGameUtil.
        String charge = tapdb.get(tapdb.size() - 2);
        String orderId = charge.split(" ")[1];
        assertTrue(orderId.endsWith("u42"));
        // The order id is the time in whole seconds followed by the user id. Cutting off the three
        // characters of u42 leaves the seconds, and they must be at least before: with before at
        // 500, an id like 501u42 passes.
        assertTrue(Long.parseLong(orderId.substring(0, orderId.length() - 3)) >= before);
        assertTrue(charge.contains(" 钻石 1 CNY wechat {\"on_sell\":1}"));
        // The second charge line carries a different item name from the first one.
        assertTrue(tapdb.get(tapdb.size() - 1).contains(" 额外钻石 1 "));
        assertEquals(List.of("updateGameInTapTap TAPTAP_APP_ID"), Logs.of("TapGameUtil"));
    }

    @Test
    public void playerPrefsGoToUnity() {
        UnityPlayerActivity activity = start();
        // Written with commit so the values are stored before GetClientPlayerinfo reads them.
        activity.getSharedPreferences("com.jalnevex.yjpwf.v2.playerprefs", Activity.MODE_PRIVATE).edit()
                .putString("name", "a%7Cb+c").putString("CONFIG_volume", "1").commit();
        activity.GetClientPlayerinfo();
        List<String> sent = unityLog();
        int total = sent.indexOf(unity("SetClientPlayerinfo", "Total|2"));
        assertTrue(total >= 0);
        // After Total|2 only the name entry follows, URL-decoded from a%7Cb+c to a|b c, and
        // UpdateClientPlayerinfo with "|" closes the list. The CONFIG_volume entry counts toward
        // the total but isn't among the entries that follow it.
        assertEquals(List.of(unity("SetClientPlayerinfo", "name|a|b c"), unity("UpdateClientPlayerinfo", "|")),
                sent.subList(total + 1, sent.size()));
    }
}
