package com.rallalio.mylibrary.bean;

/**
 * The fields every reply of the app server carries: code 200 is success, any other code is a
 * failure described by msg.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }
}
