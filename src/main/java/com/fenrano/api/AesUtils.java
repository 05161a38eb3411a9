/*
 * Encrypts and decrypts UTF-8 text with AES, using the key string's UTF-8 bytes directly as the
 * key and carrying ciphertext as single-line Base64. Both directions catch any failure, print its
 * stack trace and return null instead of throwing.
 */
package com.fenrano.api;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static final String TAG = "acj";

    public static byte[] fromBase64(String base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The key must encode to 16, 24 or 32 UTF-8 bytes or init throws and null comes back. With
     * PKCS5 padding a 5-byte text becomes 16 bytes (24 Base64 characters), and a 16-byte text
     * becomes 32.
     */
    public static String encrypt(String key, String strToEncrypt) {
        try {
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, spec);
            return toBase64(cipher.doFinal(strToEncrypt.getBytes(CHARSET)));
        } catch (Exception e) {
            logError("encrypt", e);
            return null;
        }
    }

    public static String decrypt(String key, String strToDecryptBase64) {
        try {
            // Text that is not valid Base64 throws here and ends in the catch, so it also yields
            // null.
            byte[] encrypt = fromBase64(strToDecryptBase64);
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // 2 is Cipher.DECRYPT_MODE; a wrong key or altered ciphertext usually fails the
            // padding check in doFinal and returns null.
            cipher.init(2, spec);
            return new String(cipher.doFinal(encrypt), CHARSET);
        } catch (Exception e) {
            logError("decrypt", e);
            return null;
        }
    }

    public static void logError(String operation, Exception e) {
        e.printStackTrace();
    }
}
