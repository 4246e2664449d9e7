/*
 * Validates the phone and password fields when the login button is tapped and sends them with
 * HttpEngine.login. Empty input is toasted locally without a request; a server or network failure
 * is toasted and the form stays; a success stores the user through LoginActivity.saveLogin and
 * finishes the host activity.
 */
package com.rallalio.englishtwo.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rallalio.englishtwo.R;
import com.rallalio.englishtwo.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.ToastUtils;

/**
 * 手机号 + 密码登录表单；首次登录即注册。
 */
public class PhoneLoginFragment extends Fragment {

    public PhoneLoginFragment() {
        // Giving the layout to Fragment's constructor lets Fragment inflate it, so no onCreateView
        // is needed.
        super(R.layout.fragment_phone_login);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EditText etPhone = view.findViewById(R.id.etPhone);
        EditText etPassword = view.findViewById(R.id.etPassword);
        view.findViewById(R.id.btnLogin).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only the phone is trimmed: a phone of "  " becomes empty and is rejected, while a
            // password of spaces is sent as typed.
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入密码");
                return;
            }
            HttpEngine.login(phone, password, new MyObserver<LoginResponse>(requireActivity()) {
                @Override
                public void onSuccess(LoginResponse response) {
                    LoginActivity.saveLogin(requireContext(), response);
                    requireActivity().finish();
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils.show(msg);
                }
            });
        });
    }
}
