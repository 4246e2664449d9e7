/*
 * Turns data.db's URL-encoded text back into plain text with URLDecoder, where "a+b%21" reads "a
 * b!".
 */
package com.rallalio.englishtwo.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * data.db stores each line's title and time URL-encoded (UTF-8).
 */
public class URLEncodeing {

    public static String toURLDecoder(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String timeToURLDecoder(String time) {
        return toURLDecoder(time);
    }
}
