/*
 * Fills each main_item row from a MainBean with an image, a title and a background resource, plus
 * a vip mark chosen by position.
 */
package com.rallalio.englishtwo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.englishtwo.R;
import com.rallalio.englishtwo.bean.MainBean;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public MainAdapter() {
        super(R.layout.main_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MainBean mainBean) {
        ImageView vipMarkView = baseViewHolder.getView(R.id.vipMark);
        baseViewHolder.setImageResource(R.id.image, mainBean.getBgDrawable());
        baseViewHolder.setText(R.id.titleName, mainBean.getName());
        baseViewHolder.setBackgroundResource(R.id.bgImageView, mainBean.getBgColor());
        // getItemPosition is the item's index in the list. The first item hides the mark and every
        // later item shows it; an item not in the list gives -1 and also hides it.
        if (getItemPosition(mainBean) > 0) {
            vipMarkView.setVisibility(View.VISIBLE);
        } else {
            vipMarkView.setVisibility(View.GONE);
        }
    }
}
