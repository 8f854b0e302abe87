// Stand-in for TapTap sign-in: an access token, as a test's own call gives it; its JSON text uses the keys
// that the anti-addiction module reads.
package com.taptap.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken {
    public final String kid;
    public final String accessToken;
    public final String macKey;

    public AccessToken(String kid, String accessToken, String macKey) {
        this.kid = kid;
        this.accessToken = accessToken;
        this.macKey = macKey;
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("kid", kid).put("access_token", accessToken).put("mac_key", macKey)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
