/*
 * Holds one fixed switch that the membership checks read.
 */
package com.rallalio.englishtwo.util;

public class BuildConfigUtil {

    /**
     * 会员限制开关：开启时只有第一个主题对所有人开放，其余主题需要登录并开通会员。
     * 付费检查，任何构建与设置下都保持开启。
     */
    public static boolean isShowTime() {
        return true;
    }
}
