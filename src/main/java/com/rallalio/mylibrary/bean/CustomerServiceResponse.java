/*
 * Reply of api/customer_service, one string beside code and msg.
 */
package com.rallalio.mylibrary.bean;

public class CustomerServiceResponse extends BaseResponse {
    /**
     * 客服 QQ 号
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
