/*
 * Hosts the Unity player as the activity's whole content view and connects it to rewarded-video
 * ads, TapDB analytics, TapTap login and play-time-limit SDKs. onCreate builds the UnityPlayer,
 * reads the channel and version from manifest meta-data, prepares the GroMore reward ad pipeline
 * and TapDB, then picks a play-time-limit SDK by channel and reports root or emulator signs. Every
 * result goes back to Unity as a UnityPlayer.UnitySendMessage call to the "SGSLGGamaManager"
 * object. The fields mttRewardAd and _showtype are shared by the loader, the cache callback and
 * the show listener, so a show request made before an ad is cached is carried out once caching
 * ends. Lifecycle, focus, key and touch events are passed on to mUnityPlayer.
 */
package com.jalnevex.baoxiaosanguo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.game.sdk.UnionFcmCallback;
import app.game.sdk.AntiAddictionCallback2;
import app.sdk.SdkHelper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.utils.TapGameUtil;
import com.tds.tapdb.sdk.TapDB;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IUnityPlayerLifecycleEvents so the UnityPlayer built with this activity can report
 * unload and quit events back to it.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Used only by OpenTopOn, which dereferences it with no null check, so it must be assigned
     * before that method runs.
     */
    public  ATRewardVideoAd mRewardVideoAd;
    /**
     * Null until the first LoadGromore call; each LoadGromore then puts a new instance here, so
     * readers always see the most recently requested ad.
     */
    public GMRewardAd mttRewardAd; //Gromore
    /**
     * Set to this in onCreate and used as the Context by callbacks and SDK calls; methods that use
     * it, such as taptapInitOnly and isEmulator, must run after that assignment.
     */
    public UnityPlayerActivity mcontent;
    private  final String TAG = "Tapdb";
    /**
     * Empty until TapSetUserID is called, so ads loaded earlier carry an empty user id and charge
     * order ids get no user suffix.
     */
    private String Accountid="";//用户的登录ID
    private String gamechannel="",gameversion="";
    private String tapuserId="";
    private String tapusername="";
    /**
     * True means "show the ad as soon as it caches"; only ShowGromore sets it true, and every
     * other load path resets it to false.
     */
    private boolean _showtype;

    private AntiAddictionUICallback antiAddictionUICallback;
    private TapLoginHelper.TapLoginResultCallback loginCallback;


    // Setup activity layout
    @Override public void onCreate (Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The hook returns its argument unchanged; the value is written back into the "unity"
        // extra before the UnityPlayer is built from this activity.
        String cmdLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"));
        intent.putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        this.setContentView(mUnityPlayer);
        mcontent=this ;
        mUnityPlayer.requestFocus();
        try {
            // A JSONException from SdkHelper.init is only printed, and startup goes on without it.
            SdkHelper.init(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //是否开启点击下载
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);

        // The channel must be read before TapDB.init and the channel dispatch below, both of which
        // use it.
        gamechannel = getGameChannelFromApp();
        gameversion = getGameVersionFromApp();

        //TapTap 免登陆
        taptapInitOnly();
        //加载广告
        InitGromoreCallback();
        // InitGromoreCallback has to run first, because LoadGromore passes
        // mGMRewardedAdLoadCallback and the show path uses mGMRewardedAdListener.
        loadAdWithCallback();

        //Tapdb
        TapDB.init(getApplicationContext(), "TAPTAP_CLIENT_ID", gamechannel,null, true);// 渠道标签
        // Channel and version go to Unity as plain strings right after TapDB.init gets the
        // channel.
        UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetChannel", gamechannel);
        UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetVersion", gameversion);
        Log.d(TAG,gamechannel+" "+gameversion);
        TapDB.trackEvent("play_game", null);

        //根据配渠道导入
        if(gamechannel.contains("haoyou")) initSDK();
        else if(gamechannel.contains("taptap")) taptapAntiAddictionInit();
        else {
            // Logs both substring tests to help diagnose why a channel matched no branch.
            Log.d(TAG,"No "+ gamechannel.contains("taptap"));
            Log.d(TAG,"No "+ gamechannel.contains("tap"));
        }
        Log.d(TAG,"Init finish ");

        // 设备ROOT或模拟器
        if (checkSuFile() || checkSuPath() || isEmulator() ) {
            UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetRoot", "OpenRewardAD|onADClicked");
        }
    }

    public String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    /**
     * Only replaces the intent returned by getIntent; nothing is passed to the Unity player here.
     */
    @Override public void onNewIntent(Intent intent)
    {
        setIntent(intent);
    }

    /**
     * Unload and quit events from the player are received but nothing is done with them.
     */
    @Override public void onUnityPlayerUnloaded() {
    }

    @Override public void onUnityPlayerQuitted() {
    }

    // Quit Unity
    @Override public void onDestroy ()
    {
        // The player quits before super.onDestroy; the config callback that loadAdWithCallback may
        // have registered is then removed so it cannot call LoadGromore on a destroyed activity.
        mUnityPlayer.quit();
        super.onDestroy();
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }

    // Pause Unity
    @Override public void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override public void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    // This ensures the layout will be correct.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event)     { if (event.getAction() == KeyEvent.ACTION_MULTIPLE) return mUnityPlayer.injectEvent(event); return super.dispatchKeyEvent(event); }
    /**
     * Key-up, key-down, touch and generic motion events go straight to Unity, and Unity's return
     * value tells Android whether the event was consumed.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    /**
     * Only TRIM_MEMORY_RUNNING_CRITICAL makes Unity free memory; other trim levels just reach the
     * base class.
     */
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }
    /**
     * Builds the reward ad listener and load callback and stores them in fields; both must exist
     * before LoadGromore or ShowGromore run, since those pass the fields to the SDK.
     */
    public void InitGromoreCallback()//Gromore
    {
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                //广告触发点击反馈
            }
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG,"onRewardedAdShow");
                _showtype = false;
                LoadGromore(_showtype);
                //广告展示开始
            }
            // Show failure sends SetADFail with "OpenRewardAD|" followed by the error text and
            // does not retry.
            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                //广告展示失败
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADFail", "OpenRewardAD|"+adError.toString());
                Log.d(TAG,"onRewardedAdShowFail "+adError.toString());
            }
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem)  {
                //广告触发了奖励回调
                Log.d(TAG,"onRewardVerify ");
                // Reward grant: Unity gets "OpenRewardAD|onReward", TapDB records an event and a
                // charge, and a toast confirms the reward.
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADReward", "OpenRewardAD|"+"onReward");
                TapDB.trackEvent("#rewardadreward", null);
                TapInfoUpdate();
                Toast.makeText(mcontent, "观看广告奖励完成", Toast.LENGTH_SHORT).show();
                // mttRewardAd now points at the ad created in onRewardedAdShow, so another load
                // starts only if that one has not finished caching.
                if(!mttRewardAd.isReady()) {
                    _showtype=false;
                    LoadGromore(_showtype);
                }
            }
            @Override
            public void onVideoComplete() {
                Log.d(TAG,"onVideoComplete ");
            }
            @Override
            public void onVideoError() {
                Log.d(TAG,"onVideoError ");
            }
            @Override
            public void onRewardedAdClosed()  {
                //广告展示结束回调
                Log.d(TAG,"onRewardedAdClosed ");
            }

            @Override
            public void onSkippedVideo() {
                //广告跳过回调
            }
        };
        mGMRewardedAdLoadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //广告加载成功回调，说明广告库存下发，此时还不能展示广告，直到onRewardVideoCached回调后，才可以展示
                Log.d(TAG,"onRewardVideoAdLoad ");
            }

            // Each successful cache tells Unity "Ready" and logs the eCPM info; if _showtype is
            // true the ad is shown at once, and the show callback then resets the flag.
            @Override
            public void onRewardVideoCached() {
                //视频缓存成功
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADReady", "Ready");
                Log.d(TAG,"onRewardVideoCached ");
                printSHowAdInfo();
                if(_showtype) {
                    ShowGromore();
                }
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                //广告加载失败回调
                Log.d(TAG,"onRewardVideoLoadFail "+adError.toString());
                // The failure message is "OpenRewardAD|onADClicked" with the error text appended
                // directly, no separator; no reload is tried here.
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADFail", "OpenRewardAD|"+"onADClicked"+adError.toString());
            }
        };
    }
    /**
     * Each call builds a new GMRewardAd and drops the reference to the old one; the slot is muted
     * at volume 0 and asks for 1 "钻石" for the current Accountid, which is read at call time.
     */
    public void LoadGromore(boolean show)
    {
        Log.d(TAG,"LoadGromore "+ show);
        mttRewardAd  = new GMRewardAd(this, "GROMORE_REWARD_AD_UNIT_ID");
        //设置广告位参数
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setRewardName("钻石") // 奖励的名称
                .setRewardAmount(1)  // 奖励的数量
                .setUserID(Accountid)//用户id
                .setOrientation(1)//视频播放方向
                .build();
        //调用广告加载接口
        mttRewardAd.loadAd(adSlot, mGMRewardedAdLoadCallback);
    }
    /**
     * Runs when the mediation config arrives after loadAdWithCallback registered it, and loads one
     * ad without showing it.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //执行加载
            Log.e(TAG,"load ad 在config 回调中加载广告");
            _showtype=false;
            LoadGromore(_showtype);
        }
    };
    private GMRewardedAdLoadCallback mGMRewardedAdLoadCallback;
    private GMFullVideoAdLoadCallback mGMFullVideoAdLoadCallback;
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Called from onCreate and from CheckReady; if the config is already present it loads now,
     * otherwise it registers mSettingConfigCallback so the load waits for the config.
     */
    private void loadAdWithCallback() {
        //判断config 是否拉取成功
        if (GMMediationAdSdk.configLoadSuccess()) {
            //执行加载广告
            Log.e(TAG,"load ad 当前config配置存在，直接加载广告");
            _showtype=false;
            LoadGromore(_showtype);
        } else {
            //先注册config回调，等待config拉取成功后去加载广告
            Log.e(TAG,"load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
    /**
     * Example: with no cached ad, _showtype becomes true and a load starts; onRewardVideoCached
     * then calls back here, finds the ad ready, attaches the listener and shows it. The listener
     * is attached only on this path, just before showing.
     */
    public void ShowGromore()
    {
        if (mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.setRewardAdListener(mGMRewardedAdListener);
            mttRewardAd.showRewardAd(mcontent);
            TapDB.trackEvent("#rewardadshow", null);
        } else {
            _showtype=true;
            LoadGromore(_showtype);
        }
    }
    /**
     * Called on each cache; logs the network name, custom network name, ad unit id and pre-eCPM,
     * and returns early if the ad or its eCPM info is null.
     */
    public void printSHowAdInfo() {
        if (mttRewardAd == null) {
            Log.d(TAG,"mttRewardAd == nul");
            return;
        }
        GMAdEcpmInfo gmAdEcpmInfo = mttRewardAd.getShowEcpm();
        if (gmAdEcpmInfo == null) {
            Log.d(TAG,"gmAdEcpmInfo == nul");
            return;
        }
        StringBuilder info = new StringBuilder();
        info.append("展示的广告信息 ：");
        info.append("adNetworkPlatformName: ").append(gmAdEcpmInfo.getAdNetworkPlatformName()).append("   ");
        info.append("CustomAdNetworkPlatformName: ").append(gmAdEcpmInfo.getCustomAdNetworkPlatformName()).append("   ");
        info.append("adNetworkRitId: ").append(gmAdEcpmInfo.getAdNetworkRitId()).append("   ");
        info.append("preEcpm: ").append(gmAdEcpmInfo.getPreEcpm());
        Log.d(TAG,info.toString());
    }
    //TAPTAP 免登陆
    private void taptapInitOnly()
    {
        // Uses mcontent, so this must run after onCreate has assigned it.
        Log.d(TAG, "taptapInitOnly ");
        TapLoginHelper.init(mcontent, "TAPTAP_CLIENT_ID");
    }
    private void taptapLoginOnly()
    {
        // A new login callback is registered on each call; both the success path and the
        // existing-profile path end in AntiAddictionKitTapLogin.
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d(TAG, "TapTap authorization succeed");
                AntiAddictionKitTapLogin();
            }
            @Override
            public void onLoginCancel() {
                Log.d(TAG, "TapTap authorization cancelled");
            }
            @Override
            public void onLoginError(AccountGlobalError accountGlobalError) {
                Log.d(TAG, "TapTap authorization failed. cause: "+ accountGlobalError.getMessage());
            }
        });
        // With no stored profile the TapTap login flow starts with the "public_profile" scope;
        // otherwise login is skipped.
        if (TapLoginHelper.getCurrentProfile() == null) {
            TapLoginHelper.startTapLogin(mcontent, "public_profile");
        } else {
            AntiAddictionKitTapLogin();
        }
    }
    /**
     * Reads the current access token and profile openid without null checks; its two callers reach
     * it only after a login success or with a non-null profile.
     */
    public void AntiAddictionKitTapLogin()
    {
        Log.d(TAG, "TapTap AntiAddictionKitTapLogin");
        String accessToken = TapLoginHelper.getCurrentAccessToken().toJsonString();
        String userId = TapLoginHelper.getCurrentProfile().getOpenid();
        AntiAddictionUIKit.startup(mcontent, true,userId, accessToken);
    }
    private void taptapAntiAddictionInit()
    {
        Log.d(TAG, "taptapAntiAddictionInit ");
        // Enables both the payment limit and the online-time limit; SDK events go to an
        // AntiAddictionCallback2 bound to this activity.
        AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(true)
                .enableOnLineTimeLimit(true)
                .build();
        AntiAddictionUIKit.init(mcontent, "TAPTAP_CLIENT_ID", config, new AntiAddictionCallback2(this));
    }
   //TAPTAP 结束

    public void TapUpdate()
    {
        // Asks the TapTap SDK to check for a game update using the app id string.
        TapGameUtil.updateGameInTapTap(mcontent,"TAPTAP_APP_ID");
    }
    private void initSDK() {
        // Used only for channels containing "haoyou"; SDK events go to a UnionFcmCallback bound to
        // this activity, and debug mode is switched on.
        UnionFcmSDK.initSDK(this, new UnionFcmParam.Builder()
                        .setGameId("UNION_FCM_GAME_ID")
                        .setOrientation(1)
                        .build(),
                new UnionFcmCallback(this));
        UnionFcmSDK.setDebug(true);
    }
    /**
     * The "taptap" default is returned only when the package lookup throws; otherwise the
     * "gamechannel" meta-data value replaces it.
     */
    private String getGameChannelFromApp() {
        String channel="taptap";//默认为taptap
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("gamechannel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    private String getGameVersionFromApp() {
        // Same lookup for "gameversion"; "170" is kept only if the lookup throws.
        String version="170";//默认为170
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            version = appInfo.metaData.getString("gameversion");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // All spaces are removed, so a meta-data value of "1. 2" becomes "1.2".
        version = version.replace(" ","");
        return version;
    }
    public void TapLogin()
    {
        // Same as taptapLoginOnly: starts TapTap login or, with an existing profile, goes straight
        // to the play-time-limit startup.
        taptapLoginOnly();
    }
    
    public void TapLogout()
    {
        // Clears the TapTap login; the play-time-limit session started earlier is not touched
        // here.
        TapLoginHelper.logout();
    }
    /**
     * Records each granted ad reward in TapDB as a charge of 1 "钻石" in CNY with property
     * on_sell=1.
     */
    public void TapInfoUpdate()
    {
        JSONObject properties = new JSONObject();
        try {
            properties.put("on_sell",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // long + String concatenates, so 12345 seconds with Accountid "u42" gives order id
        // "12345u42"; two rewards for the same user in the same second get the same id.
        TapDB.onCharge(System.currentTimeMillis()/1000 + Accountid,
                "钻石",
                1,
                "CNY",
                "wechat",
                properties);
    }
    /**
     * Same as TapInfoUpdate but records "额外钻石"; String.valueOf gives the same order id format as
     * the concatenation there.
     */
    public void TapInfoUpdateClick()
    {
        JSONObject properties = new JSONObject();
        try {
            properties.put("on_sell",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TapDB.onCharge(String.valueOf(System.currentTimeMillis()/1000) + Accountid,
                "额外钻石",
                1,
                "CNY",
                "wechat",
                properties);
    }
    /**
     * The "isReady" message carries "1" when no cached GroMore ad exists (and a load or config
     * wait is started) and "0" when one is ready to show.
     */
    public void CheckReady()
    {
        if(mttRewardAd == null || !mttRewardAd.isReady())
        {
            loadAdWithCallback();
            UnityPlayer.UnitySendMessage("SGSLGGamaManager", "isReady", "1");
            if(mttRewardAd == null) {
                Log.d(TAG, "mttRewardAd null");
            }
            else if(!mttRewardAd.isReady()){
                Log.d(TAG, "mttRewardAd ！isReady");
            }
        }
        else
        {
            UnityPlayer.UnitySendMessage("SGSLGGamaManager", "isReady", "0");
        }
    }
    /**
     * Each call puts new listeners on mRewardVideoAd, then shows the ad if it is cached or starts
     * a load; a load started here does not show by itself, so this must be called again to show.
     */
    public void OpenTopOn()
    {
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener(){
            @Override
            public void onReward(ATAdInfo entity) {
                // 发放广告奖励
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADReward", "OpenRewardAD|"+"onReward");
                TapDB.trackEvent("#rewardadreward", null);
                TapInfoUpdate();
                Toast.makeText(mcontent, "观看广告奖励完成", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAgainReward(ATAdInfo entity) {
                //二次激励
            }
            // Only a successful deeplink grants the reward, sending "OpenRewardAD|onADClicked"
            // instead of "onReward" so Unity can tell the two apart.
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                // 广告跳转回调，isSuccess为true时发放网页广告奖励
                if(isSuccess) {
                    UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetADReward", "OpenRewardAD|"+"onADClicked");
                    TapDB.trackEvent("#rewardadreward", null);
                    TapInfoUpdate();
                    Toast.makeText(mcontent, "观看网页广告奖励完成", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                // 点击下载类广告的下载弹窗回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                // 二次激励播放开始回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                // 二次激励播放结束回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(com.anythink.core.api.AdError errorCode, ATAdInfo entity) {
                // 二次激励播放失败回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                // 二次激励播放点击回调
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // 播放结束回调
            }

            @Override
            public void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError errorCode, ATAdInfo entity) {
                // 播放失败回调
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // 播放开始回调
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // 广告点击回调
            }

            // Closing the ad starts loading the next one, so a later OpenTopOn call can find it
            // ready.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // 广告关闭时回调,在此回调中再次load下一次广告
                mRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // 广告缓存成功回调
            }

            @Override
            public void onRewardedVideoAdFailed(com.anythink.core.api.AdError errorCode) {
                // 广告缓存失败回调
            }
        });
        // Every download callback is empty; the listener is set but download progress is not
        // reported anywhere.
        mRewardVideoAd.setAdDownloadListener(new ATAppDownloadListener() { // 设置下载监听器
            /** 下载开始时回调 */
            @Override
            public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
            }
            /** 下载中回调 */
            @Override
            public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
            }
            /** 下载暂停时回调 */
            @Override
            public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
            }
            /** 下载完成时回调 */
            @Override
            public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
            }
            /** 下载失败时回调 */
            @Override
            public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
            }
            /** 安装完成后回调 */
            @Override
            public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
            }
        });
        if(mRewardVideoAd.isAdReady()){
            mRewardVideoAd.show(mcontent);
            TapDB.trackEvent("#rewardadshow", null);
        }else{
            mRewardVideoAd.load();
        }
    }
    /**
     * Looks for a file named "su" in each fixed directory and returns true at the first hit,
     * logging which directory matched.
     */
    public boolean checkSuFile() {
        String[] path={ "/system/bin/", "/system/xbin/",
                "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        for (String pa : path) {
            File file = new File(pa + "su");
            if (file.exists()) {
                Log.d(TAG,"SuFile is exists: " + pa);
                return true;
            }
        }
        return false;
    }
    public boolean checkSuPath() {
        // Each PATH entry split on ':' is checked for an "su" file; the first existing one returns
        // true.
        String[] pathDirs = System.getenv("PATH").split(":");
        for (String pa : pathDirs) {
            File file = new File(pa, "su");
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true if any one heuristic hits, including having no activity that handles a dial
     * intent, so a device without a dialer also counts as an emulator.
     */
    public boolean isEmulator() {//判断是否是模拟器
        Intent localIntent = new Intent();
        localIntent.setData(Uri.parse("tel:123456"));
        localIntent.setAction("android.intent.action.DIAL");
        ComponentName componentName = localIntent.resolveActivity(mcontent.getPackageManager());
        boolean hasDial = componentName != null;
        // The "unknown" serial test is limited to versions below O because from O on Build.SERIAL
        // reports "unknown" on ordinary devices too.
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.SERIAL.equalsIgnoreCase("unknown"))
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
        || (((TelephonyManager) mcontent.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android"))
        || (!hasDial)){
            return true;
        }
        return false;

    }

    /**
     * Also stored for later ad slots and charge order ids; ads already loaded keep the old user
     * id, since LoadGromore reads it when building the slot.
     */
    public void TapSetUserID(String userId)
    {
        Accountid = userId;
        TapDB.setUser(userId);
    }

    public void GetClientPlayerinfo() {
        // These are PlayerPrefs stored under the name built from "com.jalnevex.yjpwf" plus
        // ".v2.playerprefs".
        SharedPreferences sharedPreferences = getSharedPreferences("com.jalnevex.yjpwf"+".v2.playerprefs", Activity.MODE_PRIVATE);
        // getAll returns every entry; the map's order is not defined, so Unity gets the entries in
        // no fixed order.
        Map<String, ?> map = sharedPreferences.getAll();
        Log.d(TAG,""+map.size());
        // Total counts every entry, including CONFIG_ keys that are skipped below: with 5 entries
        // of which 2 are CONFIG_ keys, Unity gets "Total|5" then 3 entry messages.
        UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetClientPlayerinfo", "Total|" + map.size());
        for(Map.Entry<String, ?> entry: map.entrySet()) {
            // Logged before the CONFIG_ filter, so skipped entries still appear in the log.
            Log.d(TAG,entry.getKey() + ": " +new String(entry.getValue().toString().getBytes(StandardCharsets.US_ASCII), StandardCharsets.UTF_8));
            if(entry.getKey().contains("CONFIG_")) continue;
            // 使用 decode 方法进行解码
            try {
                // URL decoding also turns '+' into a space; an entry that fails to decode is
                // printed and not sent, so Unity may get fewer entries than Total.
                String decodedString = URLDecoder.decode(entry.getValue().toString(), "UTF-8");
                UnityPlayer.UnitySendMessage("SGSLGGamaManager", "SetClientPlayerinfo", entry.getKey()+"|" + decodedString);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Sent after the loop as the end marker for the batch of SetClientPlayerinfo messages.
        UnityPlayer.UnitySendMessage("SGSLGGamaManager", "UpdateClientPlayerinfo", "|");
    }
    /**
     * Created in onCreate; every lifecycle and input override dereferences it, so they all assume
     * onCreate has already run.
     */
    public UnityPlayer mUnityPlayer;
}
