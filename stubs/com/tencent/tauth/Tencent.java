package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's sign-in (sign-in services are not rebuilt; there is no QQ here):
 * every sign-in answers cancelled. Only a test's own call to signInForTest makes it answer a
 * signed-in user (openid and access_token, as the SDK's reply has them).
 */
public class Tencent {
    private static JSONObject signedInUser;

    public static Tencent createInstance(Context context) {
        return new Tencent();
    }

    public static void signInForTest(String openid, String accessToken) throws JSONException {
        signedInUser = openid == null ? null : new JSONObject().put("openid", openid).put("access_token", accessToken);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (signedInUser == null) {
            listener.onCancel();
        } else {
            listener.onComplete(signedInUser);
        }
    }

    /**
     * The stand-in answers in login itself, so no activity result is ever its own.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
