/*
 * Produces the User-Agent and Authorization header values for requests to the TapTap open service.
 * getAuthorization signs the request with the token's mac key and puts the key id, timestamp and
 * nonce into the header text.
 */
package com.tapsdk.antiaddictionui;

import android.os.Build;
import android.util.Base64;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Headers of the requests to TapTap's open service.
 */
public class TapTapSignUtil {
    /**
     * All calls share this one SecureRandom as their source of nonces.
     */
    private static final SecureRandom random = new SecureRandom();

    public static String getUA() {
        return "TapTapAntiAddictionUI Android/" + Build.VERSION.RELEASE;
    }

    /**
     * MAC Authorization: an HMAC-SHA1 with macKey over the timestamp, nonce, method, path with query, host
     * and port, each ending in a newline, then an empty line.
     */
    public static String getAuthorization(String requestUrl, String method, String kid, String macKey) {
        try {
            URL url = new URL(requestUrl);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String nonce = String.valueOf(random.nextInt(Integer.MAX_VALUE));
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            String signed = ts + "\n" + nonce + "\n" + method + "\n" + url.getFile() + "\n" + url.getHost() + "\n"
                    + port + "\n\n";
            Mac hmac = Mac.getInstance("HmacSHA1");
            hmac.init(new SecretKeySpec(macKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // NO_WRAP keeps any line break out of the Base64 text, which goes straight into the
            // header value.
            String mac = Base64.encodeToString(hmac.doFinal(signed.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            return "MAC id=\"" + kid + "\",ts=\"" + ts + "\",nonce=\"" + nonce + "\",mac=\"" + mac + "\"";
        } catch (java.net.MalformedURLException | GeneralSecurityException e) {
            // A malformed URL or a missing HmacSHA1 becomes an unchecked exception. A null macKey
            // throws a NullPointerException from getBytes instead, and that is not caught here.
            throw new IllegalArgumentException(e);
        }
    }
}
