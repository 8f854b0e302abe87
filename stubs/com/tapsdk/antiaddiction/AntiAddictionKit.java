// Stand-in for the anti-addiction service kit: no server is asked and it verifies nobody on its own. The
// identity states, fetch error, age limit and pay check it reports are the ones a test's own call set in
// these public fields; anyone else is not verified (authState 2, no record) and cannot log in or pay.
package com.tapsdk.antiaddiction;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddiction.entities.IdentifyState;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddiction.entities.response.SubmitPayResult;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionKit {
    public static final int AUTH_STATE_NOT_VERIFIED = 2;
    public static final Map<String, IdentifyState> identifyStates = new HashMap<>();
    public static Throwable fetchError;
    public static int ageLimit;
    public static CheckPayResult checkPayResult;
    public static AntiAddictionCallback callback;
    public static String currentUser;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
                            AntiAddictionCallback antiAddictionCallback) {
        Log.i("AntiAddictionKit", "init " + clientId);
        callback = antiAddictionCallback;
    }

    public static boolean initialized() {
        return callback != null;
    }

    public static IdentifyState identifyState(String identifier) {
        IdentifyState state = identifyStates.get(identifier);
        return state != null ? state : new IdentifyState(AUTH_STATE_NOT_VERIFIED, false);
    }

    public static void fetchUserIdentifyState(String clientId, String identifier, Callback<IdentifyState> result) {
        if (fetchError != null) {
            result.onError(fetchError);
        } else {
            result.onSuccess(identifyState(identifier));
        }
    }

    public static void login(String identifier, AntiAddictionLoginCallback loginCallback) {
        if (identifyState(identifier).authState != 0) {
            loginCallback.onError(new IllegalStateException("identity not verified: " + identifier));
            return;
        }
        currentUser = identifier;
        loginCallback.onSuccess();
        callback.onCallback(500, null);
    }

    public static int currentUserAgeLimit() {
        return ageLimit;
    }

    public static void enterGame() {
        Log.i("AntiAddictionKit", "enterGame " + currentUser);
    }

    /**
     * The amount is ignored in this stub, so every sum gets the same preset result; the kit's own
     * check weighs the amount against the player's payment limits.
     */
    public static void checkPayLimit(long amount, Callback<CheckPayResult> result) {
        if (currentUser == null || checkPayResult == null) {
            result.onError(new IllegalStateException("no player logged in"));
        } else {
            result.onSuccess(checkPayResult);
        }
    }

    public static void submitPayResult(long amount, Callback<SubmitPayResult> result) {
        if (currentUser == null) {
            result.onError(new IllegalStateException("no player logged in"));
        } else {
            result.onSuccess(new SubmitPayResult(amount));
        }
    }
}
