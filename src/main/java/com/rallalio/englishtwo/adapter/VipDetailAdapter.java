/*
 * Shows each payment plan's name and its two amounts, with a background and a badge chosen from
 * flags on the bean.
 */
package com.rallalio.englishtwo.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.englishtwo.R;
import com.rallalio.mylibrary.bean.PayConfigResponse;

public class VipDetailAdapter extends BaseQuickAdapter<PayConfigResponse.InfoBean, BaseViewHolder> {
    public VipDetailAdapter() {
        super(R.layout.vip_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PayConfigResponse.InfoBean vipBean) {
        baseViewHolder.setText(R.id.tvVipLevel, vipBean.getName());
        baseViewHolder.setText(R.id.tvWechatAmount, vipBean.getWechat_amount());
        baseViewHolder.setText(R.id.tvAliAmount, vipBean.getAlipay_amount());
        // Selection lives on the bean, so a change shows only after that row is rebound.
        if (vipBean.isSelected()) {
            baseViewHolder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_232df_corners);
        } else {
            baseViewHolder.setBackgroundResource(R.id.itemLayout, R.drawable.bg_f3f3f3_5corners);
        }
        if (vipBean.isShow()) {
            // BaseViewHolder.setVisible switches between visible and invisible, so the badge keeps
            // its space in the layout when hidden.
            baseViewHolder.setVisible(R.id.imgVip, true);
        } else {
            baseViewHolder.setVisible(R.id.imgVip, false);
        }
    }
}
