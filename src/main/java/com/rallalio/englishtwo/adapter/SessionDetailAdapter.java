/*
 * Renders numbered rows from DataBean titles, splitting each decoded title into a Chinese line and
 * an optional English line, and paints the row whose index matches the stored selection red.
 */
package com.rallalio.englishtwo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.englishtwo.R;
import com.rallalio.englishtwo.bean.DataBean;
import com.rallalio.englishtwo.util.AppUtil;
import com.rallalio.englishtwo.util.URLEncodeing;
import com.rallalio.mylibrary.util.ToastUtils;

public class SessionDetailAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first row is red until setSelection
     * changes it, and the setter alone redraws nothing.
     */
    private int selection;

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public SessionDetailAdapter() {
        super(R.layout.course_detail_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataBean courseDetailBean) {
        String s = URLEncodeing.toURLDecoder(courseDetailBean.getTitle());
        TextView chineseView = baseViewHolder.getView(R.id.chineseName);
        TextView englishView = baseViewHolder.getView(R.id.englishName);
        ImageView copyView = baseViewHolder.getView(R.id.copyImg);
        // Index plus one is added as ints before joining the empty string, so index 0 shows "1".
        baseViewHolder.setText(R.id.numberTv, getItemPosition(courseDetailBean) + 1 + "");
        int findStringLocation = AppUtil.findStringLocation(s);
        // A split index of 0 puts the whole text in the Chinese view and hides the English one.
        if (findStringLocation == 0) {
            chineseView.setText(s);
            englishView.setVisibility(View.GONE);
        } else {
            englishView.setVisibility(View.VISIBLE);
            // English takes the text after the split index minus its last two characters. For
            // example, split 3 in a 10-character string gives characters 4 to 7, and Chinese gets
            // 0 to 2.
            englishView.setText(s.substring(findStringLocation + 1, s.length() - 2));
            chineseView.setText(s.substring(0, findStringLocation));
        }
        // The white branch matters because rows are recycled and may still carry red from an
        // earlier bind.
        if (selection == getItemPosition(courseDetailBean)) {
            baseViewHolder.getView(R.id.rootLayout).setBackgroundColor(Color.RED);
        } else {
            baseViewHolder.getView(R.id.rootLayout).setBackgroundColor(Color.WHITE);
        }
        copyView.setOnClickListener(v -> {
            ToastUtils.show("复制成功");
            com.rallalio.mylibrary.net.util.AppUtil.copyTxt(getContext(), chineseView.getText().toString() + "\n" + englishView.getText().toString());
        });
    }
}
