package com.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

/**
 * Hex and UTF-8 conversions. None of these declares a checked exception; bad hex throws an
 * IllegalArgumentException with a readable message.
 */
public class StringUtils {
    private static final char[] HexDigits = "0123456789abcdef".toCharArray();

    /**
     * Hex text of the bytes; withSpace puts a space after every byte ({0x0a,0x1b} gives "0a 1b "),
     * which keeps appended chunks apart and reads back through hex2Bytes.
     */
    public static String byte2hex(byte[] data, boolean withSpace) {
        if (data == null) return "";
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (byte b : data) {
            builder.append(HexDigits[(b >> 4) & 0xF]).append(HexDigits[b & 0xF]);
            if (withSpace) builder.append(' ');
        }
        return builder.toString();
    }

    public static String bytesToUTF8(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] utf8toBytes(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Two digits a byte, either case, white space ignored. A lone last digit is the low nibble of
     * the last byte ("A" gives {0x0A}).
     */
    public static byte[] hex2Bytes(String hex) {
        String digits = hex.replaceAll("\\s", "");
        if (!isHexString(digits)) {
            throw new IllegalArgumentException("not hex: " + hex);
        }
        byte[] bytes = new byte[(digits.length() + 1) / 2];
        for (int i = 0; i < digits.length(); i += 2) {
            int end = Math.min(i + 2, digits.length());
            bytes[i / 2] = (byte) Integer.parseInt(digits.substring(i, end), 16);
        }
        return bytes;
    }

    /**
     * True for hex digits and white space with at least one digit; false for null.
     */
    public static boolean isHexString(String s) {
        return s != null && s.matches("[\\s0-9a-fA-F]*[0-9a-fA-F][\\s0-9a-fA-F]*");
    }

    public static boolean isNull(String s) {
        return s == null || s.isEmpty();
    }

    public static byte[] encodeToBytes(String s) {
        return utf8toBytes(s);
    }

    public static String decodeToString(byte[] b) {
        return bytesToUTF8(b);
    }

    /**
     * Rounded half up to fractionDigits decimals, with no trailing zeros: 1.5, 2.
     */
    public static String double2Str(double value, int fractionDigits) {
        return BigDecimal.valueOf(value).setScale(fractionDigits, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
