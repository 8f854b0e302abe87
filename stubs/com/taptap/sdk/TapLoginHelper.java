// Stand-in for TapTap sign-in: it signs nobody in on its own. startTapLogin only waits; the player counts as
// signed in once a test's own call to finishLogin gives the token and profile, and until logout.
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TapLoginHelper {
    private static final String TAG = "TapLoginHelper";
    private static TapLoginResultCallback loginCallback;
    private static AccessToken currentAccessToken;
    private static Profile currentProfile;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static void init(Context context, String clientId) {
        Log.i(TAG, "init " + clientId);
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        loginCallback = callback;
    }

    /**
     * Only logs here, unlike the TapTap SDK, which starts a sign-in flow; no callback fires until
     * finishLogin is called.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        Log.i(TAG, "startTapLogin " + String.join(",", permissions));
    }

    public static void finishLogin(AccessToken accessToken, Profile profile) {
        currentAccessToken = accessToken;
        currentProfile = profile;
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(accessToken);
        }
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void logout() {
        Log.i(TAG, "logout");
        currentAccessToken = null;
        currentProfile = null;
    }
}
