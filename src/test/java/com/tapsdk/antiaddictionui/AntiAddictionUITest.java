/*
 * Drives AntiAddictionUIImpl and the game activity under Robolectric, and checks which dialog, log
 * line or callback code each step produces. The kit and login helpers hold static state, so every
 * test first clears it. Startup fetches its config on another thread and posts the result back to
 * the main looper, so the helpers poll the "AntiAddiction" log for the completion line and idle
 * the looper before asserting. Results are read from the codes list filled by init's callback and
 * from dialog fragments looked up by tag.
 */
package com.tapsdk.antiaddictionui;

import static app.Logs.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.util.Base64;

import app.Logs;
import app.game.sdk.AntiAddictionCallback2;

import com.jalnevex.baoxiaosanguo.UnityPlayerActivity;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.IdentifyState;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;
import com.tapsdk.antiaddiction.skynet.Skynet;
import com.tapsdk.antiaddiction.skynet.okhttp3.Interceptor;
import com.tapsdk.antiaddiction.skynet.okhttp3.Request;
import com.tapsdk.antiaddiction.skynet.okhttp3.Response;
import com.tapsdk.antiaddictionui.widget.DialogGameHealthReminder;
import com.tapsdk.antiaddictionui.widget.DialogGameRealName;
import com.tapsdk.antiaddictionui.widget.DialogTapAuthorization;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionUITest {
    /**
     * The access token in the JSON form that startup receives: its "kid1" must appear in the
     * Authorization header, and "mackey1" is the key the signing test uses to recompute the HMAC.
     */
    private static final String TOKEN = new AccessToken("kid1", "token1", "mackey1").toJsonString();
    /**
     * Every code that init's callback receives, in arrival order; tests compare the whole list, so
     * an extra or missing callback fails them.
     */
    private final List<Integer> codes = new ArrayList<>();
    private Activity activity;
    private AntiAddictionUIImpl ui;

    @Before
    public void reset() {
        // Kit and login state are static and outlive a test, so each test starts from no identity
        // states, no fetch error, no age limit, no pay result and no user.
        AntiAddictionKit.identifyStates.clear();
        AntiAddictionKit.fetchError = null;
        AntiAddictionKit.ageLimit = 0;
        AntiAddictionKit.checkPayResult = null;
        AntiAddictionKit.currentUser = null;
        TapLoginHelper.logout();
        TapLoginHelper.registerLoginCallback(null);
        // A fresh activity each test, so a dialog left by an earlier test is not found by shown().
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init() {
        // Later tests call AntiAddictionKit.callback directly and rely on init having put its own
        // callback there; clearing it first keeps a callback from an earlier test from answering
        // in its place.
        AntiAddictionKit.callback = null;
        ui = new AntiAddictionUIImpl();
        // The callback keeps only the code and drops the map.
        ui.init(activity, "client", new AntiAddictionFunctionConfig.Builder().build(), (code, map) -> codes.add(code));
    }

    private static void idle() {
        // Runs every task posted to the main looper, so dialogs shown through a post exist before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long startupsCompleted() {
        // A count, not a yes/no check, because one test may run several startups and must wait for
        // each new one.
        return Logs.of("AntiAddiction").stream().filter("AntiAddiction startUp onCompleted"::equals).count();
    }

    /** Waits until one more startup's config fetch, on its own thread, has come back to the main thread. */
    private static void awaitStartup(long completedBefore) throws InterruptedException {
        // At most 500 polls of 10 ms, about 5 seconds, idling each time so the result posted back
        // to the main thread can run. After that it returns without failing, and the test's own
        // assertions fail instead.
        for (int i = 0; i < 500 && startupsCompleted() == completedBefore; i++) {
            Thread.sleep(10);
            idle();
        }
        // One more idle runs work posted by the completion itself, such as showing a dialog.
        idle();
    }

    private void startup(boolean tapTap, String identifier, String token) throws InterruptedException {
        // Counted before the call, so a fetch that finishes quickly is still seen as new.
        long completed = startupsCompleted();
        ui.startup(activity, tapTap, identifier, token);
        awaitStartup(completed);
    }

    private void startup(boolean tapTap, String identifier) throws InterruptedException {
        startup(tapTap, identifier, TOKEN);
    }

    private DialogFragment shown(String tag) {
        // Null when no dialog with that tag is showing. The health reminders are also tagged
        // "DialogGameRealName", which is why tests cast that tag's fragment to
        // DialogGameHealthReminder.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static void press(DialogFragment fragment, int button) {
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
        // Idles after the click so work the button handler posts has run before the caller
        // asserts.
        idle();
    }

    @Test
    public void tapLoginSignsInThenStartsAntiAddiction() throws InterruptedException {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        game.TapLogin();
        assertTrue(Logs.of("TapLoginHelper").contains("startTapLogin public_profile"));
        // Starting the login alone sends nothing to Tapdb; only a finished login leads on to
        // anti-addiction.
        assertFalse(Logs.of("Tapdb").contains("TapTap AntiAddictionKitTapLogin"));

        long completed = startupsCompleted();
        TapLoginHelper.finishLogin(new AccessToken("kid1", "token1", "mackey1"), new Profile("open1", "union1", "Ann"));
        // finishLogin sets off a startup, and for a user with no identity state the log shows
        // authState=2 without a record, which leads to the authorization dialog.
        awaitStartup(completed);
        assertTrue(Logs.of("AntiAddiction").contains("checkUserAuthIdentify:[real name state:authState=2, hasAuthRecord=false]"));
        assertNotNull(game.getFragmentManager().findFragmentByTag("DialogTapAuthorization"));

        completed = startupsCompleted();
        // With a profile already present, this TapLogin starts anti-addiction itself, so the test
        // waits for another startup.
        game.TapLogin();
        awaitStartup(completed);
        assertEquals(2, Logs.of("Tapdb").stream().filter("TapTap AntiAddictionKitTapLogin"::equals).count());
        game.TapLogout();
        assertNull(TapLoginHelper.getCurrentProfile());
    }

    @Test
    public void loginCodeReachesUnity() {
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        TapLoginHelper.finishLogin(new AccessToken("kid1", "token1", "mackey1"), new Profile("open1", "union1", "Ann"));
        // Code 500 sends the union id and name to Unity as "union|name" and logs an enterGame line
        // to the kit.
        new AntiAddictionCallback2(game).onCallback(500, null);
        assertTrue(Logs.of("Unity").contains(unity("SdkLogin", "union1|Ann")));
        assertTrue(Logs.of("AntiAddictionKit").stream().anyMatch(line -> line.startsWith("enterGame")));
        // No assertion follows: an unknown code only has to pass without throwing.
        new AntiAddictionCallback2(game).onCallback(1234, null);
    }

    @Test
    public void identityStateChoosesTheNextStep() throws InterruptedException {
        init();
        AntiAddictionKit.ageLimit = 18;
        AntiAddictionKit.identifyStates.put("adult", new IdentifyState(0, true));
        // With an age limit of 18, state 0 with a record gives code 500 at once and a ready UI,
        // with no dialog.
        startup(true, "adult");
        assertEquals(List.of(500), codes);
        assertTrue(ui.isReady());

        AntiAddictionKit.identifyStates.put("pending", new IdentifyState(1, true));
        startup(true, "pending");
        // State 1 shows a health reminder of type 1002, not the real-name form, under the
        // real-name tag.
        assertEquals(1002, ((DialogGameHealthReminder) shown("DialogGameRealName")).type);

        startup(true, "new");
        assertNotNull(shown("DialogTapAuthorization"));
        // A user with no state on the TapTap path gets the authorization dialog, and declining it
        // reports 9002.
        press(shown("DialogTapAuthorization"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(500, 9002), codes);

        // A new activity, so the authorization and reminder fragments still held by the old one
        // don't answer shown().
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        startup(false, "guest");
        assertTrue(shown("DialogGameRealName") instanceof DialogGameRealName);
        AntiAddictionKit.identifyStates.put("known", new IdentifyState(2, true));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        startup(true, "known");
        // State 2 leads straight to the real-name form even on the TapTap path, with no
        // authorization dialog.
        assertTrue(shown("DialogGameRealName") instanceof DialogGameRealName);
        assertNull(shown("DialogTapAuthorization"));
    }

    @Test
    public void kitCodesBecomeRemindersAndCallbacks() {
        init();
        // Init runs only once: if this second callback were ever used, fail() would throw.
        ui.init(activity, "other", null, (code, map) -> fail("a second init is ignored"));
        assertTrue(ui.isInitialized());

        AntiAddictionKit.callback.onCallback(1030, Map.of("title", "禁止", "description", "未成年"));
        idle();
        DialogGameHealthReminder reminder = (DialogGameHealthReminder) shown("DialogGameRealName");
        // Code 1030 becomes a reminder of type 1003, using the map's description as its message.
        assertEquals(1003, reminder.type);
        assertEquals("未成年", shadowOf((AlertDialog) reminder.getDialog()).getMessage().toString());

        AntiAddictionKit.callback.onCallback(500, null);
        // While that reminder stands, a 500 from the kit is not passed on; only 1030 has been
        // reported.
        assertEquals(List.of(1030), codes);
        AntiAddictionKit.callback.onCallback(1095, null);
        idle();
        reminder = (DialogGameHealthReminder) shown("DialogGameRealName");
        assertEquals(1004, reminder.type);
        // Code 1095 shows a reminder of type 1004 and leaves the UI not ready until the player
        // presses it.
        assertFalse(ui.isReady());
        press(reminder, AlertDialog.BUTTON_NEGATIVE);
        // Pressing the 1095 reminder's negative button reports 500 and makes the UI ready again.
        assertEquals(List.of(1030, 1095, 500), codes);
        assertTrue(ui.isReady());

        AntiAddictionKit.callback.onCallback(1050, null);
        idle();
        assertEquals(1001, ((DialogGameHealthReminder) shown("DialogGameRealName")).type);
        // 1000, 1001 and 9002 pass straight to the callback; 42 is dropped, so it is missing from
        // the list below.
        for (int code : new int[] {1000, 1001, 9002, 42}) {
            AntiAddictionKit.callback.onCallback(code, null);
        }
        assertEquals(List.of(1030, 1095, 500, 1050, 1000, 1001, 9002), codes);
    }

    @Test
    public void failedFetchAndLoginOfferRetry() throws InterruptedException {
        init();
        AntiAddictionKit.ageLimit = 18;
        AntiAddictionKit.fetchError = new RuntimeException("offline");
        startup(true, "p1");
        // The failure alert is a plain dialog, not a tagged fragment, so it is found as the latest
        // dialog.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("获取实名信息失败", shadowOf(alert).getMessage().toString());
        // Cleared before Retry is pressed, so the second fetch succeeds and goes on to the
        // authorization dialog.
        AntiAddictionKit.fetchError = null;
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown("DialogTapAuthorization") != null);

        startup(false, "p2");
        press(shown("DialogGameRealName"), AlertDialog.BUTTON_POSITIVE);
        alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重试", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Nothing is reported while the real-name step is waiting on a retry.
        assertTrue(codes.isEmpty());
        AntiAddictionKit.identifyStates.put("p2", new IdentifyState(0, true));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retried fetch now finds state 0 and reports 500.
        idle();
        assertEquals(List.of(500), codes);
    }

    private static Request proceed(Interceptor interceptor, String url) throws java.io.IOException {
        // An array so the anonymous chain can store the request it is handed.
        Request[] sent = new Request[1];
        Request request = new Request.Builder().url(url).build();
        interceptor.intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request signed) {
                sent[0] = signed;
                return new Response(signed, 200);
            }
        });
        // The request as the interceptor forwarded it, or null if the interceptor never called
        // proceed.
        return sent[0];
    }

    @Test
    public void openServiceRequestsAreSigned() throws Exception {
        init();
        // The signing interceptor is the first interceptor of the open-service client, taken from
        // the instance that init set up.
        Interceptor signing = Skynet.getInstance().getRetrofit(Skynet.RETROFIT_FOR_TAPTAP_OPEN_SERVICE)
                .client.interceptors.get(0);
        // An empty token, text that is not JSON, and JSON holding only a kid each make startup
        // report 1000 and make the next signed request throw.
        for (String token : new String[] {"", "not json", "{\"kid\":\"k\"}"}) {
            startup(true, "p1", token);
            try {
                proceed(signing, "https://openapi.taptap.com/account/idcard/v1");
                fail("an empty token refuses the request");
            } catch (RuntimeException expected) {
                assertEquals("taptap accessToken invalid", expected.getMessage());
            }
        }
        assertEquals(List.of(1000, 1000, 1000), codes);

        startup(true, "p1");
        // The explicit port 8443 has to reach the signed string, as the expected text below shows.
        Request signed = proceed(signing, "https://openapi.taptap.com:8443/account/idcard/v1?client_id=c");
        assertEquals(TapTapSignUtil.getUA(), signed.header("User-Agent"));
        Matcher mac = Pattern.compile("MAC id=\"kid1\",ts=\"(\\d+)\",nonce=\"(\\w+)\",mac=\"(.+)\"")
                .matcher(signed.header("Authorization"));
        assertTrue(mac.matches());
        Mac hmac = Mac.getInstance("HmacSHA1");
        hmac.init(new SecretKeySpec("mackey1".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // The signed text has one field per line: timestamp, nonce, method, path with query, host,
        // port, then an empty field. For this request that is ts, nonce, "GET",
        // "/account/idcard/v1?client_id=c", the host and "8443".
        String expected = mac.group(1) + "\n" + mac.group(2) + "\nGET\n/account/idcard/v1?client_id=c\n"
                + "openapi.taptap.com\n8443\n\n";
        // HMAC-SHA1 over that text, Base64-encoded without line breaks, must equal the header's
        // mac value.
        assertEquals(Base64.encodeToString(hmac.doFinal(expected.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP),
                mac.group(3));
        // Only checks that POST signing puts a mac field in the header; the value itself is not
        // checked.
        assertTrue(TapTapSignUtil.getAuthorization("https://a.example/x", "POST", "k", "m").contains("mac=\""));
    }

    @Test
    public void payLimitPassesResultsOn() {
        init();
        List<Object> results = new ArrayList<>();
        // This Callback is the one in this package, not the kit's Callback used for
        // submitPayResult below.
        Callback<CheckPayResult> check = new Callback<CheckPayResult>() {
            @Override
            public void onSuccess(CheckPayResult result) {
                results.add(result);
            }

            @Override
            public void onError(Throwable throwable) {
                results.add(throwable.getMessage());
            }
        };
        ui.checkPayLimit(activity, 600, check);
        // With no current user, the error comes back at once, before any idle.
        assertEquals(List.of("no player logged in"), results);

        AntiAddictionKit.currentUser = "p1";
        CheckPayResult allowed = new CheckPayResult(true, "", "");
        AntiAddictionKit.checkPayResult = allowed;
        ui.checkPayLimit(activity, 600, check);
        idle();
        assertSame(allowed, results.get(1));
        // An allowed result is passed on unchanged and shows no reminder.
        assertNull(shown("DialogGameRealName"));

        CheckPayResult refused = new CheckPayResult(false, "超出限额", "本月已达上限");
        AntiAddictionKit.checkPayResult = refused;
        ui.checkPayLimit(activity, 600, check);
        idle();
        // A refused result is still passed on, and it also shows a type 1005 reminder.
        assertEquals(3, results.size());
        DialogGameHealthReminder reminder = (DialogGameHealthReminder) shown("DialogGameRealName");
        assertEquals(1005, reminder.type);
        assertEquals("返回游戏", ((AlertDialog) reminder.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        press(reminder, AlertDialog.BUTTON_NEGATIVE);
        // Pressing the reminder's negative button adds nothing: the refused result stays the only
        // entry after the allowed one.
        assertEquals(List.of(refused), results.subList(2, results.size()));

        List<SubmitPayResult> submitted = new ArrayList<>();
        ui.submitPayResult(600, new com.tapsdk.antiaddiction.Callback<SubmitPayResult>() {
            @Override
            public void onSuccess(SubmitPayResult result) {
                submitted.add(result);
            }

            @Override
            public void onError(Throwable throwable) {
                fail();
            }
        });
        // The submit result arrives without idling and carries back the amount sent.
        assertEquals(600, submitted.get(0).amount);
    }
}
