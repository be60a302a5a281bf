/*
 * Shared helper that turns text into Base64 of its UTF-8 bytes and back, on a single line because
 * of NO_WRAP. The login screen encodes the password with it, and the tests decode it again; for
 * example "abc" becomes "YWJj".
 */
package com.valrovio.smartbrand.utils;

import java.nio.charset.StandardCharsets;

/*
* 保存密码用的Base64编码(UTF-8文本)
* */
public class Base64 {
    private static Base64 instance;

    public static Base64 getInstance() {
        if (instance == null) {
            instance = new Base64();
        }
        return instance;
    }

    public String encodeStringToString(String text) {
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    public String decodeStringToString(String text) {
        return new String(android.util.Base64.decode(text, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
