/*
 * Agreement reply; Gson fills privacy_policy and user_agreement from JSON keys of the same names.
 */
package com.rallalio.mylibrary.bean;

public class AgreeMentResponse extends BaseResponse {
    private String privacy_policy;
    private String user_agreement;

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getUser_agreement() {
        return user_agreement;
    }
}
