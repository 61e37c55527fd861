/*
 * Hashes the UTF-8 bytes of text with MD5, reads the digest as a positive BigInteger and zero-pads
 * it to 32 hex digits, so leading zero bytes are kept. A null text throws NullPointerException.
 */
package com.alretra.drone.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 签名：32 位小写十六进制。
 */
public class MD5Util {
    public static String getMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
