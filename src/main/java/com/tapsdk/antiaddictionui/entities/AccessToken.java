/*
 * Reads the access token, key id and mac key from the token JSON. Every field starts empty and
 * optString gives empty for an absent key, so none of the fields is null.
 */
package com.tapsdk.antiaddictionui.entities;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The TapTap token's JSON text; a field stays empty when its key is absent or the text is unreadable.
 */
public class AccessToken {
    public String accessToken = "";
    public String kid = "";
    public String macKey = "";

    public AccessToken(String json) {
        // Null or empty input returns before any parsing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject token = new JSONObject(json);
            accessToken = token.optString("access_token");
            kid = token.optString("kid");
            macKey = token.optString("mac_key");
        } catch (JSONException e) {
            // Unreadable text leaves every field empty.
        }
    }
}
