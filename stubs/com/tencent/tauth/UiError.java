package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's sign-in error (see Tencent).
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
}
