/*
 * Logs in through QQ in two stages: the Tencent SDK authorizes, then HttpEngine.qqLogin sends the
 * returned openid and access token to the app server, and a success ends in
 * LoginActivity.saveLogin. SDK errors, cancels and server failures are toasted. The host activity
 * must pass its onActivityResult here, which hands the result to the listener stored by the last
 * login call.
 */
package com.rallalio.englishtwo.util;

import android.app.Activity;
import android.content.Intent;

import com.rallalio.englishtwo.login.LoginActivity;
import com.rallalio.englishtwo.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录：QQ SDK 授权后用 openid 登录应用服务器，结果与手机号登录相同。
 */
public class QqUtils {
    private static QqUtils instance;
    /**
     * Replaced on each login call, so results reach the newest listener.
     */
    private IUiListener loginListener;

    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // Casts the SDK's success object to JSONObject; with optString a missing key gives
                // an empty field rather than an exception.
                JSONObject json = (JSONObject) response;
                HttpEngine.qqLogin(json.optString("openid"), json.optString("access_token"), new MyObserver<LoginResponse>(activity) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        LoginActivity.saveLogin(activity, loginResponse);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.show("QQ登录失败：" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("QQ登录已取消");
            }
        };
        Tencent.createInstance(activity.getApplicationContext()).login(activity, "all", loginListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }
}
