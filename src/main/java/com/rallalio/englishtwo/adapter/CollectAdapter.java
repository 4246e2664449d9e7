/*
 * Binds each DataBean into a collect_item row. The decoded title fills the text view, and the
 * collect icon is always drawn selected. A copy button puts the shown text on the clipboard, and
 * the play image goes through Glide only while the item reports it is playing.
 */
package com.rallalio.englishtwo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.englishtwo.R;
import com.rallalio.englishtwo.bean.DataBean;
import com.rallalio.englishtwo.util.URLEncodeing;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.ToastUtils;

public class CollectAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.collect_item);
        // Taps on the collect icon go to the adapter's child-click listener, which the owner sets;
        // no handler for the icon is attached here.
        addChildClickViewIds(R.id.collectIcon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataBean dataBean) {
        ImageView playImg = baseViewHolder.getView(R.id.playImg);
        TextView chineseNameView = baseViewHolder.getView(R.id.chineseName);
        ImageView collectIconView = baseViewHolder.getView(R.id.collectIcon);
        playImg.setColorFilter(Color.parseColor("#13AD66"));
        chineseNameView.setText(URLEncodeing.toURLDecoder(dataBean.getTitle()));
        collectIconView.setSelected(true);
        baseViewHolder.getView(R.id.copyImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the text view when clicked, so it copies the decoded title rather than the
                // raw one.
                AppUtil.copyTxt(getContext(), chineseNameView.getText().toString());
                ToastUtils.show("复制成功");
            }
        });
        // Both branches show the same drawable; only the loading path differs, and each rebind
        // picks the path again from isPlaying.
        if (dataBean.isPlaying()) {
            Glide.with(getContext()).load(R.drawable.play_gif).into(playImg);
        } else {
            playImg.setImageResource(R.drawable.play_gif);
        }
    }
}
