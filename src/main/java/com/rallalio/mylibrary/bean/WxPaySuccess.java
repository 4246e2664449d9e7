package com.rallalio.mylibrary.bean;

/**
 * EventBus event of a finished WeChat payment.
 */
public class WxPaySuccess {
}
