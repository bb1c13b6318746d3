package app.core.base.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the request bodies that carry orders to the server (Base64 of UTF-8 text).
 * The app's hidden keys are not decoded: decrypt hands its text back as it is.
 */
public class ShareKeys {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String text) {
        return text;
    }
}
