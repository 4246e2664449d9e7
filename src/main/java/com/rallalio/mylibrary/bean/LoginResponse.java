package com.rallalio.mylibrary.bean;

/**
 * A login's reply; posted on EventBus once the user is stored.
 */
public class LoginResponse extends BaseResponse {
    private int uid;
    private String token;
    private String username;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
