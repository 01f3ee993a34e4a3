/*
 * Holds one DES key and IV as a pair of ready ciphers. The constructor builds both from two
 * strings and initialises one encrypting and one decrypting Cipher, which encodeFromString and
 * decodeToString then reuse on each call. generateDesKey makes an eight-character string that can
 * be passed as either argument.
 */
package com.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding with the key and the IV taken from the UTF-8 bytes of two strings.
 */
public class DESHelper {
    private static final String KeyChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final Cipher encoder;
    private final Cipher decoder;

    /**
     * The key string must give at least 8 UTF-8 bytes or DESKeySpec throws, and only its first 8
     * bytes are used.
     */
    public DESHelper(String key, String iv) throws Exception {
        javax.crypto.SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        // Only the first 8 bytes of the IV string are used, and fewer than 8 throws
        // IllegalArgumentException.
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8), 0, 8);
        // Each direction has its own Cipher, so an encode never disturbs the decoder, and each
        // doFinal returns its cipher to this initial state with the same IV.
        encoder = Cipher.getInstance("DES/CBC/PKCS5Padding");
        encoder.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        decoder = Cipher.getInstance("DES/CBC/PKCS5Padding");
        decoder.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
    }

    /**
     * Eight random letters and digits, fit to serve as both key and IV.
     */
    public static String generateDesKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(KeyChars.charAt(random.nextInt(KeyChars.length())));
        }
        return builder.toString();
    }

    public byte[] encodeFromString(String content) throws Exception {
        // PKCS5 padding rounds up to the next multiple of 8 bytes: 5 bytes of text give 8, and 8
        // bytes give 16.
        return encoder.doFinal(content.getBytes(StandardCharsets.UTF_8));
    }

    public String decodeToString(byte[] bytes) throws Exception {
        return new String(decoder.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
