package com.rallalio.englishtwo.util;

public class AppUtil {

    /**
     * A line's start time as data.db stores it, "mm:ss.SS" (or with hours in front, "hh:mm:ss.SS"),
     * in ms: "01:02.50" is 62500.
     */
    public static int getTimeByStr(String time) {
        double seconds = 0;
        for (String part : time.trim().split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (int) Math.round(seconds * 1000);
    }

    /**
     * A decoded title is Chinese, one separator, English, then "\r\n". Returns the separator's
     * index: the character after the last Chinese (or full-width) character. 0 when nothing but
     * the closing characters follows it, or when there is no Chinese, so that the whole text
     * shows as Chinese.
     */
    public static int findStringLocation(String text) {
        int lastChinese = -1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= '\u2E80') {
                lastChinese = i;
            }
        }
        int location = lastChinese + 1;
        return location < text.length() - 3 ? location : 0;
    }
}
