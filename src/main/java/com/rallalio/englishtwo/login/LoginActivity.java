/*
 * Hosts the phone login form and holds saveLogin, where both phone and QQ logins end: it stores
 * the login flag, token, uid and username through SPUtils, and only after those stores posts the
 * LoginResponse on EventBus.
 */
package com.rallalio.englishtwo.login;

import android.content.Context;

import com.rallalio.englishtwo.databinding.ActivityLoginBinding;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录页：activity_login 只放 PhoneLoginFragment 表单。
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void initData() {
    }

    /**
     * 保存登录用户并通知首页（手机号登录与 QQ 登录共用）
     */
    public static void saveLogin(Context context, LoginResponse response) {
        SPUtils.setHasLogin(context, true);
        SPUtils.setAccessToken(context, response.getToken());
        SPUtils.setUid(context, response.getUid());
        SPUtils.setUserName(context, response.getUsername());
        EventBus.getDefault().post(response);
    }
}
