package com.iapppay.mpay.tools;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/* Stand-in for the billing SDK's request: name=value pairs in order, signed with an MD5 of them and the key. */
public class PayRequest {
    private final StringBuilder params = new StringBuilder();

    public void addParam(String name, Object value) {
        if (params.length() > 0) {
            params.append('&');
        }
        params.append(name).append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    public String genSignedUrlParamString(String key) {
        return params + "&sign=" + sign(params.toString(), key);
    }

    public static boolean isLegalSign(String signed, String key) {
        int at = signed.lastIndexOf("&sign=");
        return at >= 0 && sign(signed.substring(0, at), key).equals(signed.substring(at + 6));
    }

    private static String sign(String params, String key) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((params + key).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
