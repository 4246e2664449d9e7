/*
 * Checks for a connected active network.
 */
package com.rallalio.mylibrary.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /* 当前是否有网络连接 */
    public static boolean currentNetConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, counted as offline; so is a network still connecting.
        return info != null && info.isConnected();
    }
}
