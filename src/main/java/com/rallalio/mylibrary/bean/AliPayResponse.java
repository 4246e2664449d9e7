/*
 * Order reply of api/alipay; success comes from BaseResponse's code.
 */
package com.rallalio.mylibrary.bean;

public class AliPayResponse extends BaseResponse {
    /**
     * 支付宝订单串，交给 PayTask.payV2
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
