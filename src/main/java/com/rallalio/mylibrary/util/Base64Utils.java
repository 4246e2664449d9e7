/*
 * Base64 of the text's UTF-8 bytes; DEFAULT ends lines, so "hi" gives "aGk=\n".
 */
package com.rallalio.mylibrary.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /* UTF-8 字节的 Base64（DEFAULT，末尾带换行） */
    public static String encodeToString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
