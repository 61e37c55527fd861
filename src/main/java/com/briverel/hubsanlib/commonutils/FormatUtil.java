/*
 * isEmail rejects null and needs a whole-string match: a local part, @, dot-separated labels, and
 * a final label of two or more letters.
 */
package com.briverel.hubsanlib.commonutils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class FormatUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
