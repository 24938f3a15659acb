/*
 * Accepts a non-null, non-empty string made only of ideographs U+4E00 to U+9FA5, ASCII letters and
 * digits, and _!@#$&*+=.| characters.
 */
package com.dalnetix.allsharebicycle.jpush;

import java.util.regex.Pattern;

/**
 * 推送别名校验
 */
public class ExampleUtil {
    private static final Pattern VALID = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        return s != null && VALID.matcher(s).matches();
    }
}
