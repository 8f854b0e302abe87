/*
 * Puts Android dialogs and a signed network client around AntiAddictionKit. init registers the
 * network client and attaches a kit callback that turns kit result codes into reminder dialogs and
 * forwards codes to the host's AntiAddictionUICallback. startup stores the user identifier and
 * token string, fetches common config off the main thread, and then routes the user by identify
 * state to login, a reminder, an authorization dialog or a real-name dialog. Each successful
 * real-name outcome ends in AntiAddictionKit.login, and failed logins loop through a retry alert.
 * The weak activity reference, identifier, token string and the noticeGameCanPlay/isReady flags
 * are shared by these callbacks, and startup relies on the clientId that init stores.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.text.TextUtils;

import com.tapsdk.antiaddiction.AntiAddictionCallback;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.AntiAddictionLoginCallback;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.IdentifyState;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.IdentifyResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;
import com.tapsdk.antiaddiction.models.ConfigModel;
import com.tapsdk.antiaddiction.reactor.Subscriber;
import com.tapsdk.antiaddiction.reactor.Subscription;
import com.tapsdk.antiaddiction.reactor.rxandroid.schedulers.AndroidSchedulers;
import com.tapsdk.antiaddiction.reactor.schedulers.Schedulers;
import com.tapsdk.antiaddiction.settings.AntiAddictionSettings;
import com.tapsdk.antiaddiction.skynet.NetServerErrorChecker;
import com.tapsdk.antiaddiction.skynet.Skynet;
import com.tapsdk.antiaddiction.skynet.logging.HttpLoggingInterceptor;
import com.tapsdk.antiaddiction.skynet.okhttp3.Interceptor;
import com.tapsdk.antiaddiction.skynet.okhttp3.OkHttpClient;
import com.tapsdk.antiaddiction.skynet.okhttp3.Request;
import com.tapsdk.antiaddiction.skynet.okhttp3.Response;
import com.tapsdk.antiaddiction.skynet.retrofit2.Retrofit;
import com.tapsdk.antiaddiction.skynet.retrofit2.adapter.converter.gson.GsonConverterFactory;
import com.tapsdk.antiaddiction.skynet.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.tapsdk.antiaddiction.utils.AntiAddictionLogger;
import com.tapsdk.antiaddiction.utils.FileUtils;
import com.tapsdk.antiaddictionui.entities.AccessToken;
import com.tapsdk.antiaddictionui.utils.ActivityUtils;
import com.tapsdk.antiaddictionui.widget.AntiAlertDialog;
import com.tapsdk.antiaddictionui.widget.AntiToastManager;
import com.tapsdk.antiaddictionui.widget.DialogGameHealthReminder;
import com.tapsdk.antiaddictionui.widget.DialogGameRealName;
import com.tapsdk.antiaddictionui.widget.DialogTapAuthorization;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds per-user flow state in instance fields, so every call for one game session has to go
 * through the same instance for the flags and references to line up.
 */
public class AntiAddictionUIImpl implements IAntiAddictionUI {

    /**
     * One config model, reused by every startup call to fetch and apply the common config.
     */
    private final ConfigModel configModel = new ConfigModel();
    /**
     * Set at the end of the first init. A later init returns at once, so the first clientId,
     * callback and network client stay in place.
     */
    private boolean initialized = false;
    /**
     * Host callback that the close paths of the real-name dialogs use to report code 9002.
     */
    AntiAddictionUICallback mAntiAddictionUICallback;
    /**
     * Passed to the config fetch, the identify-state fetch and every dialog; it stays empty until
     * init runs.
     */
    String clientId = "";
    private boolean useMock = false;

    /**
     * Kept so that a repeated startup can cancel a config fetch that is still running before it
     * starts a new one.
     */
    private Subscription startUpSubscription;

    /**
     * Written by startup and read later by the reminder dialogs that the kit callback and
     * checkPayLimit open.
     */
    private String currentUserIdentifier = "";

    /**
     * Set when code 500 arrives for a user whose age limit is not 18. The enterGame handler of a
     * reminder opened from the kit callback clears it after reporting 500 to the host.
     */
    private boolean noticeGameCanPlay = false;

    /**
     * Becomes true when 500 is forwarded to the host. Nothing in this class sets it back to false.
     */
    private boolean isReady = false;

    /**
     * Read by the request interceptor on each request, so a new startup value applies to later
     * requests without rebuilding the client.
     */
    private String currentTapTokenJsonStr = "";

    /**
     * Weak, so a finished Activity is not kept alive. Each entry point replaces it when it is
     * given a different activity, and callbacks that run later may get null from get().
     */
    public WeakReference<Activity> currentActivityWeakReference = null;


    /**
     * Remembers the activity and asks the kit whether prePayAmount is allowed. Success and failure
     * results both reach the caller unchanged. A result with status false also opens reminder type
     * 1005 with the result's title and description, a return-to-game label and no-op buttons.
     */
    @Override
    public void checkPayLimit(final Activity activity, final long prePayAmount, final Callback<CheckPayResult> callback) {
        if (currentActivityWeakReference == null || currentActivityWeakReference.get() != activity) {
            currentActivityWeakReference = new WeakReference<>(activity);
        }
        AntiAddictionKit.checkPayLimit(prePayAmount, new com.tapsdk.antiaddiction.Callback<CheckPayResult>() {
            @Override
            public void onSuccess(final CheckPayResult payResult) {
                if (payResult.status) {
                    callback.onSuccess(payResult);
                } else {
                    // A failed pay check is reported straight away, once. The notice below only
                    // informs the player.
                    callback.onSuccess(payResult);
                    // Only the null reference is checked here; openReminderDialog then skips an
                    // activity that is gone or not alive.
                    if (currentActivityWeakReference == null) {
                        return;
                    }
                    // The label is read from the activity argument, but the dialog is shown on
                    // whatever activity the shared reference holds at this point.
                    openReminderDialog(currentActivityWeakReference.get(), currentUserIdentifier, 1005, payResult.title, payResult.description, "", activity.getString(R.string.antiaddictionui_return_game), new DialogGameHealthReminder.Callback() {
                        @Override
                        public void navigateToRealName() {
                        }

                        @Override
                        public void confirmNotice() {
                        }

                        @Override
                        public void enterGame() {

                        }
                    });
                }
            }

            // Kit errors are passed to the caller without a dialog.
            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    /**
     * Stores clientId and callback, builds the network client, and attaches the kit callback only
     * when the kit is not yet initialized. If the kit was already initialized, no kit codes reach
     * the dialogs here. initialized is set in either case.
     */
    @Override
    public void init(Activity activity, String clientId, AntiAddictionFunctionConfig config, final AntiAddictionUICallback callback) {
        if (initialized) {
            return;
        }
        this.clientId = clientId;
        mAntiAddictionUICallback = callback;
        // Registers the network client on the first init, whatever state the kit is in.
        initSkynet(activity, callback);
        if (currentActivityWeakReference == null || currentActivityWeakReference.get() != activity) {
            currentActivityWeakReference = new WeakReference<>(activity);
        }
        if (!AntiAddictionKit.initialized()) {
            AntiAddictionKit.init(activity, clientId, config, new AntiAddictionCallback() {
                @Override
                public void onCallback(int code, Map<String, Object> response) {
                    // dialogType keeps 1001 only for code 1050, because that case sets just
                    // isRealNameCallback. For example, 1050 gives dialog type 1001 with both a
                    // confirm label and a cancel label set.
                    int dialogType = 1001;
                    String title = "";
                    String description = "";
                    boolean canPlay = false;
                    boolean isRealNameCallback = false;
                    // Codes that need a reminder dialog break out of the switch; the others are forwarded or ignored
                    switch (code) {
                        case 1030:
                            dialogType = 1003;
                            break;
                        case 1050:
                            isRealNameCallback = true;
                            break;
                        case 1095:
                            dialogType = 1004;
                            canPlay = true;
                            break;
                        // An age limit of 18 reports 500, marks the class ready and enters the
                        // game at once. Any other limit only sets the flag and returns without a
                        // dialog, so 500 reaches the host later, through enterGame of a reminder
                        // opened here.
                        case 500:
                            if (AntiAddictionKit.currentUserAgeLimit() == 18) {
                                callback.onCallback(500, null);
                                isReady = true;
                                AntiAddictionKit.enterGame();
                            } else {
                                noticeGameCanPlay = true;
                            }
                            return;
                        // These three codes go straight to the host with a null map and open no
                        // dialog.
                        case 1000:
                        case 1001:
                        case 9002:
                            callback.onCallback(code, null);
                            return;
                        // Any code not listed is dropped: no dialog and no forwarding.
                        default:
                            return;
                    }
                    // Labels by case: 1050 gets a confirm and a cancel label, 1095 (canPlay) gets
                    // only an enter label as cancel, and 1030 gets only an exit label as cancel.
                    String confirm = "";
                    String cancel = "";
                    if (isRealNameCallback) {
                        confirm = "退出游戏";
                        cancel = "去实名";
                    } else if (canPlay) {
                        cancel = "进入游戏";
                    } else {
                        cancel = "退出游戏";
                    }
                    // Title and description stay empty when the map is null or lacks the key. A
                    // non-String value would throw ClassCastException at the cast.
                    if (response != null) {
                        if (response.containsKey("title"))
                            title = (String) response.get("title");
                        if (response.containsKey("description"))
                            description = (String) response.get("description");
                    }
                    // With no activity reference the code is not forwarded either, because this
                    // return also skips the onCallback below.
                    if (currentActivityWeakReference == null) {
                        return;
                    }
                    // The dialog is only opened; the host hears about the code on the next
                    // statement, without waiting for any button.
                    openReminderDialog(currentActivityWeakReference.get(), currentUserIdentifier, dialogType, title, description, confirm, cancel,
                            new DialogGameHealthReminder.Callback() {
                                @Override
                                public void navigateToRealName() {

                                }

                                @Override
                                public void confirmNotice() {

                                }

                                @Override
                                public void enterGame() {
                                    // Reports 500 only once per deferred notice, because the flag
                                    // is cleared right after the report.
                                    if (noticeGameCanPlay) {
                                        isReady = true;
                                        callback.onCallback(500, null);
                                        noticeGameCanPlay = false;
                                    }
                                }
                            }
                    );
                    // Unlike the direct-forward codes, these codes reach the host together with
                    // the kit's full response map.
                    callback.onCallback(code, response);
                }

            });
        }
        AntiAddictionLogger.d("init success");
        // Set even when the kit was already initialized and no callback was attached.
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * True only after code 500 has been forwarded to the host from one of the two paths in init.
     */
    @Override
    public boolean isReady() {
        return isReady;

    }

    /**
     * Saves the identifier and token string, cancels any pending config fetch, and fetches common
     * config on a new thread. The result is handled on the main thread. A true result leads to the
     * identify-state check; isTapTapAccount chooses the authorization dialog over the plain
     * real-name dialog when the user has no auth record.
     */
    @Override
    public void startup(Activity activity, boolean isTapTapAccount, String identifier, String currentTapTokenJsonStr) {
        this.currentUserIdentifier = identifier;
        this.currentTapTokenJsonStr = currentTapTokenJsonStr;

        if (currentActivityWeakReference == null || currentActivityWeakReference.get() != activity) {
            currentActivityWeakReference = new WeakReference<>(activity);
        }

        // Without this, two overlapping startups could both go on to the identify check and open
        // duplicate dialogs.
        if (startUpSubscription != null && !startUpSubscription.isUnsubscribed()) {
            startUpSubscription.unsubscribe();
        }

        startUpSubscription = configModel.fetchAndSetupCommonConfigAsync(activity, clientId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Uses the shared reference without a null check; the loading view is
                        // dismissed in onError or onNext, but not in onCompleted.
                        AntiToastManager.instance().showLoading(currentActivityWeakReference.get());
                        AntiAddictionLogger.d("AntiAddiction startUp onStart");
                    }

                    @Override
                    public void onCompleted() {
                        AntiAddictionLogger.d("AntiAddiction startUp onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AntiToastManager.instance().dismissLoading();
                        // Falls back to the exception's simple class name when the message is null
                        // or empty. No retry is offered here, so the flow stops after logging.
                        String errorMessage = (TextUtils.isEmpty(e.getMessage()) ? e.getClass().getSimpleName() : e.getMessage());
                        AntiAddictionLogger.e("AntiAddiction startUp " + errorMessage);
                    }

                    @Override
                    public void onNext(Boolean isConfigSetupSuccess) {
                        AntiToastManager.instance().dismissLoading();
                        // A false result is only logged, and the identify check is not run.
                        if (isConfigSetupSuccess) {
                            if (currentActivityWeakReference == null) {
                                return;
                            }
                            checkUserAuthIdentify(currentActivityWeakReference.get(), identifier, isTapTapAccount);
                        } else {
                            AntiAddictionLogger.e("AntiAddiction startUp shouldn't appear here");
                        }
                    }
                });
    }

    /**
     * Logs the failure and, while the activity is alive, shows a retry alert. Retry calls
     * AntiAddictionKit.login again, and each further error comes back here, so the alert reappears
     * until a login succeeds or the activity goes away. A successful login does nothing here.
     */
    final void showLoginFailAndTryAgain(Throwable e, final String identifier) {
        AntiAddictionLogger.e("checkUserAuthIdentify: onError:" + e.getMessage());
        if (currentActivityWeakReference == null) {
            return;
        }
        if (ActivityUtils.isActivityNotAlive(currentActivityWeakReference.get()))
            return;
        Activity activity = currentActivityWeakReference.get();
        String title = activity.getString(R.string.antiaddictionui_fetch_realname_fail);
        String btn = activity.getString(R.string.antiaddictionui_retry);
        AntiAlertDialog.openAlert(currentActivityWeakReference.get(), "", title, btn, new Callback0() {
            @Override
            public void onResult() {
                AntiAddictionKit.login(identifier, new AntiAddictionLoginCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoginFailAndTryAgain(e, identifier);
                    }
                });
            }
        }, false);
    }

    /**
     * Shows the authorization dialog with the game name from the common config. The manual route
     * opens a real-name dialog with hasAuthRecord false, under-review opens a type 1002 reminder,
     * closing reports 9002 to the host, and success with identifyState 0 logs in.
     */
    private void navigateToTapTapFastCertification(final Activity activity, final String identifier) {
        if (ActivityUtils.isActivityNotAlive(activity))
            return;
        DialogFragment dialogTapAuthorization = DialogTapAuthorization.getInstance(clientId, AntiAddictionSettings.getInstance().getCommonConfig().gameName, identifier, new DialogTapAuthorization.AuthorizationCallback() {
            @Override
            public void navigateToRealName() {
                // A success in this nested dialog logs in whatever the result, unlike the outer
                // onRealNameSuccess, which checks identifyState.
                DialogFragment dialogGameRealName = DialogGameRealName.getInstance(clientId, identifier, false, new DialogGameRealName.RealNameResultCallback() {
                    @Override
                    public void onCloseRealName() {
                        if (mAntiAddictionUICallback != null) {
                            mAntiAddictionUICallback.onCallback(9002, null);
                        }
                    }

                    @Override
                    public void onRealNameSuccess(IdentifyResult identifyResult) {
                        AntiAddictionKit.login(identifier, new AntiAddictionLoginCallback() {

                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showLoginFailAndTryAgain(e, identifier);
                            }
                        });
                    }
                });
                if (!dialogGameRealName.isAdded()) {
                    dialogGameRealName.show(activity.getFragmentManager(), "DialogGameRealName");
                }
            }

            @Override
            public void navigateToUnderReview() {
                if (ActivityUtils.isActivityNotAlive(activity))
                    return;
                // Opened directly, not through openReminderDialog, with empty title, description
                // and labels, so the dialog supplies its own content for type 1002.
                DialogFragment dialogGameHealthReminder = DialogGameHealthReminder.getInstance(clientId, identifier, 1002, "", "",
                        "", "", new DialogGameHealthReminder.Callback() {
                            @Override
                            public void navigateToRealName() {

                            }

                            @Override
                            public void confirmNotice() {
                                // Ends the whole process; the host gets no callback first.
                                System.exit(0);
                            }

                            @Override
                            public void enterGame() {

                            }
                        });
                if (!dialogGameHealthReminder.isAdded()) {
                    dialogGameHealthReminder.show(activity.getFragmentManager(), "DialogGameRealName");
                }
            }


            @Override
            public void onCloseRealName() {
                if (mAntiAddictionUICallback != null) {
                    mAntiAddictionUICallback.onCallback(9002, null);
                }
            }

            @Override
            public void onRealNameSuccess(IdentifyResult result) {
                // Any other identifyState ends this flow without login and without telling the
                // host.
                if (result.identifyState == 0) {
                    AntiAddictionKit.login(identifier, new AntiAddictionLoginCallback() {

                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            showLoginFailAndTryAgain(e, identifier);
                        }
                    });
                }
            }
        });
        // Shown only if the fragment is not already attached to a fragment manager.
        if (!dialogTapAuthorization.isAdded()) {
            dialogTapAuthorization.show(activity.getFragmentManager(), "DialogTapAuthorization");
        }
    }

    /**
     * Fetches the user's identify state and branches on authState. State 0 logs in and state 1
     * opens a type 1002 reminder with no-op buttons. Any other state opens a real-name dialog:
     * without an auth record, useTapTapFastCertification picks the authorization dialog first;
     * with a record, hasAuthRecord is true.
     */
    private void checkUserAuthIdentify(final Activity activity, final String identifier, final boolean useTapTapFastCertification) {
        if (ActivityUtils.isActivityNotAlive(activity)) {
            return;
        }
        // Refreshed here too, because the retry path calls this method again with whatever
        // activity the reference holds at that time.
        if (currentActivityWeakReference == null || currentActivityWeakReference.get() != activity) {
            currentActivityWeakReference = new WeakReference<>(activity);
        }
        AntiAddictionKit.fetchUserIdentifyState(clientId, identifier, new com.tapsdk.antiaddiction.Callback<IdentifyState>() {
            @Override
            public void onSuccess(IdentifyState identifyState) {
                AntiAddictionLogger.d("checkUserAuthIdentify:[real name state:" + identifyState + "]");
                switch (identifyState.authState) {
                    case 0:
                        AntiAddictionKit.login(identifier, new AntiAddictionLoginCallback() {

                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showLoginFailAndTryAgain(e, identifier);
                            }
                        });
                        break;
                    case 1:
                        if (currentActivityWeakReference == null) {
                            return;
                        }
                        openReminderDialog(currentActivityWeakReference.get(), identifier, 1002, "", "", "", "", new DialogGameHealthReminder.Callback() {
                            @Override
                            public void navigateToRealName() {
                            }

                            @Override
                            public void confirmNotice() {
                            }

                            @Override
                            public void enterGame() {
                            }
                        });
                        break;
                    default:
                        // The no-record branch checks for a null reference, but the has-record
                        // branch reads get() directly.
                        if (!identifyState.hasAuthRecord) {
                            if (currentActivityWeakReference == null) {
                                return;
                            }
                            if (useTapTapFastCertification) {
                                navigateToTapTapFastCertification(currentActivityWeakReference.get(), identifier);
                            } else {
                                navigateToAuthIdentifier(currentActivityWeakReference.get(), identifier, false);
                            }
                        } else {
                            navigateToAuthIdentifier(currentActivityWeakReference.get(), identifier, true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch offers a retry that re-runs the whole check with the same
                // identifier and dialog choice.
                AntiAddictionLogger.e("checkUserAuthIdentify: onError:" + e.getMessage());
                if (currentActivityWeakReference == null) {
                    return;
                }
                if (ActivityUtils.isActivityNotAlive(currentActivityWeakReference.get()))
                    return;
                // Strings come from the captured activity argument, while the alert is shown on
                // the current shared reference.
                String title = activity.getString(R.string.antiaddictionui_fetch_realname_fail);
                String btn = activity.getString(R.string.antiaddictionui_retry);
                AntiAlertDialog.openAlert(currentActivityWeakReference.get(), "", title, btn, new Callback0() {
                    @Override
                    public void onResult() {
                        checkUserAuthIdentify(currentActivityWeakReference.get(), identifier, useTapTapFastCertification);
                    }
                }, false);
            }
        });
    }

    /**
     * Opens the manual real-name dialog. hasAuthRecord is handed to the dialog, closing reports
     * 9002 to the host, and any success logs in, with failures going to the retry alert.
     */
    private void navigateToAuthIdentifier(Activity activity, final String identifier, boolean hasAuthRecord) {
        if (ActivityUtils.isActivityNotAlive(activity)) {
            return;
        }
        DialogFragment dialogGameRealName = DialogGameRealName.getInstance(clientId, identifier, hasAuthRecord, new DialogGameRealName.RealNameResultCallback() {
            @Override
            public void onCloseRealName() {
                if (mAntiAddictionUICallback != null) {
                    mAntiAddictionUICallback.onCallback(9002, null);
                }
            }

            @Override
            public void onRealNameSuccess(IdentifyResult result) {
                AntiAddictionKit.login(identifier, new AntiAddictionLoginCallback() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoginFailAndTryAgain(e, identifier);
                    }
                });
            }
        });
        if (!dialogGameRealName.isAdded()) {
            dialogGameRealName.show(activity.getFragmentManager(), "DialogGameRealName");
        }
    }



    /**
     * Common path for reminder dialogs: it does nothing for an activity that is gone or not alive,
     * and shows a fragment only if it is not already attached.
     */
    private void openReminderDialog(Activity activity, String identifier, int type, String title, String description, String confirm, String cancel,
                                    DialogGameHealthReminder.Callback callback) {
        if (ActivityUtils.isActivityNotAlive(activity))
            return;
        DialogFragment dialogGameHealthReminder = DialogGameHealthReminder.getInstance(clientId, identifier, type, title,
                description, confirm, cancel, callback);
        if (!dialogGameHealthReminder.isAdded()) {
            dialogGameHealthReminder.show(activity.getFragmentManager(), "DialogGameRealName");
        }
    }

    /**
     * Builds an OkHttp client with 5-second connect, read and write timeouts. It has a signing
     * interceptor and a BASIC logging interceptor, then registers a Retrofit for the open-service
     * API under Skynet's key so other code can look it up.
     */
    private void initSkynet(final Activity activity, final AntiAddictionUICallback callback) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token string is parsed again on every request, so the latest value
                        // from startup is used. An empty access token reports 1000 to the host and
                        // throws, and the request never runs.
                        AccessToken accessToken = new AccessToken(currentTapTokenJsonStr);
                        if (TextUtils.isEmpty(accessToken.accessToken)) {
                            callback.onCallback(1000, null);
                            throw new RuntimeException("taptap accessToken invalid");
                        }

                        Request originalRequest = chain.request();
                        // Adds a User-Agent header and an Authorization header computed from the
                        // request URL, HTTP method, kid and macKey of the parsed token.
                        Request requestWithUserAgent = originalRequest
                                .newBuilder().header("User-Agent", TapTapSignUtil.getUA())
                                .header("Authorization", TapTapSignUtil.getAuthorization(originalRequest.url().toString(),
                                        originalRequest.method(), accessToken.kid, accessToken.macKey))
                                .build();
                        return chain.proceed(requestWithUserAgent);
                    }
                })
                .addInterceptor(loggingInterceptor).build();
        // The server-error checker is given to the Gson converter so that responses pass through
        // it when they are converted.
        final List serverErrorChecker = Collections.singletonList(new NetServerErrorChecker());
        Retrofit.Builder loginBuilder = new Retrofit.Builder()
                .baseUrl("https://openapi.taptap.com")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(serverErrorChecker))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = loginBuilder.build();
        Skynet.getInstance().registerRetrofit(Skynet.RETROFIT_FOR_TAPTAP_OPEN_SERVICE, retrofit);
    }

    private static String getMockResponse(Context context, Interceptor.Chain chain) {
        final String url = chain.request().url().url().toString();
        AntiAddictionLogger.d("getMockResponse " + url);
        String response = "";
        if (url.contains("/account/idcard/v1")) {

            response = FileUtils.getJsonFromAssetsFile(context, "mock_taptap_identify_info.json");
        }
        return response;
    }

    /**
     * Passes straight to the kit: no activity update, no dialog, and the result reaches the caller
     * unchanged.
     */
    @Override
    public void submitPayResult(long prePayAmount, com.tapsdk.antiaddiction.Callback<SubmitPayResult> callback) {
        AntiAddictionKit.submitPayResult(prePayAmount, callback);
    }

}
