/*
 * An OkHttp interceptor that adds an "authentication" header to each request before passing it on.
 * The header value is "user " followed by the Base64 of a dash-joined string. That string holds
 * the app id, the install channel and a fixed tag, plus the stored uid and access token when the
 * stored login flag is set.
 */
package com.rallalio.mylibrary.net.intercepter;

import android.text.TextUtils;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.util.Base64Utils;
import com.rallalio.mylibrary.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {


        String channelName = WalleChannelReader.getChannel(MyLibraryApp.getApplication());

        // TextUtils.isEmpty also covers null, so a missing or empty channel falls back to "vivo"
        // and the header always has a channel segment.
        if (TextUtils.isEmpty(channelName)){
            channelName = "vivo";
        }
        Request request;

        if (SPUtils.isLogin(MyLibraryApp.getApplication())) {
            String accessToken = SPUtils.getAccessToken(MyLibraryApp.getApplication());
            int uid = SPUtils.getUid(MyLibraryApp.getApplication());

            // For example, app id 255, channel "vivo", uid 7 and token "abc" give
            // "255-vivo-yingyuxue-7-abc" before encoding.
            String accessString = BuildConfig.APP_ID + "-" + channelName + "-" + "yingyuxue" + "-" + uid + "-" + accessToken;
            String encodeBytes = Base64Utils.encodeToString(accessString).trim();
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + encodeBytes)
                    .build();
        } else {
            String accessString = BuildConfig.APP_ID + "-" + channelName + "-" + "yingyuxue";
            String encodeBytes = Base64Utils.encodeToString(accessString).trim();
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + encodeBytes)
                    .build();
        }
        // Only the rebuilt request, with the added header, goes down the chain.
        return chain.proceed(request);

    }



}
