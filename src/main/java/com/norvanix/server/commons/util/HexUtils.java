package com.norvanix.server.commons.util;

/**
 * Hex helpers
 */
public class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Two lower-case hex digits per byte, in order, so {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
        }
        return hex.toString();
    }
}
