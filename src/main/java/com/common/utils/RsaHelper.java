package com.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RsaHelper {
    /**
     * RSA/ECB/PKCS1Padding of the UTF-8 bytes; a failure is thrown as a RuntimeException.
     */
    public static byte[] encryptString(String content, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
