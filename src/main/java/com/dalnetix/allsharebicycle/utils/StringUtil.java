/*
 * Null-safe emptiness and phone-number checks on strings, plus an MD5 hex digest that is also used
 * to sign backend requests.
 */
package com.dalnetix.allsharebicycle.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {
    /**
     * Matches 12345678901 (a 1 and then ten digits), but not the ten-digit 1234567890 or
     * 22345678901, which starts with 2.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 大陆手机号：1 开头的 11 位数字 */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** UTF-8 文本的 32 位小写十六进制 MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff stops negative bytes from sign-extending, and %02x pads each byte to
                // two digits: byte -1 gives "ff" and byte 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
