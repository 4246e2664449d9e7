/*
 * Shows agreement text supplied by the caller in a padded TextView inside an AlertDialog and
 * reports the choice through OnClickListener. Any tappable links must already be spans in that
 * CharSequence; LinkMovementMethod makes them respond to touches.
 */
package com.rallalio.englishtwo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The first-open agreement text, whose links can be tapped, with 不同意 and 同意; both close it.
 */
public class UserAgreementDialog extends DialogFragment {
    private final CharSequence text;
    private final OnClickListener onClickListener;

    public UserAgreementDialog(CharSequence text, OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
        // Not cancelable, so back presses and outside touches leave it open and the user must
        // answer with a button.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(requireContext());
        // 20dp in pixels, truncated: at density 2.75 this is 55 px on the left, top and right.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, 0);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return new AlertDialog.Builder(requireContext())
                .setTitle("用户协议和隐私政策")
                .setView(textView)
                .setNegativeButton("不同意", (dialog, which) -> onClickListener.cancelClick())
                .setPositiveButton("同意", (dialog, which) -> onClickListener.sureClick())
                .create();
    }

    public interface OnClickListener {
        void cancelClick();

        void sureClick();
    }
}
