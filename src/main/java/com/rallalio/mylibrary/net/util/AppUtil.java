/*
 * Clipboard and date helpers.
 */
package com.rallalio.mylibrary.net.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /* 复制文字到剪贴板 */
    public static void copyTxt(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clip; "text" is only its label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /* 秒级时间戳格式化为 yyyy-MM-dd */
    public static String formatTime(long seconds) {
        // Seconds times 1000 gives the milliseconds Date takes, formatted in the device's default
        // time zone: 86400 is 1970-01-02 in UTC.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
