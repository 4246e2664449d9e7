/*
 * Builds an AlertDialog from a message and two button labels given through setters, and forwards
 * each button tap to a DialogClickListener. The fields are read only in onCreateDialog, so every
 * setter must run before the dialog is shown; AlertDialog dismisses itself after either button.
 */
package com.rallalio.englishtwo.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message with a cancel and a sure button; both buttons close it.
 */
public class CustomerDialog extends DialogFragment {
    private String content;
    private String cancelName;
    private String sureName;
    /**
     * Must be set before a button can be tapped, since both button lambdas call it directly.
     */
    private DialogClickListener dialogClickListener;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setNegativeButton(cancelName, (dialog, which) -> dialogClickListener.cancelClick())
                .setPositiveButton(sureName, (dialog, which) -> dialogClickListener.sureClick())
                .create();
    }

    public interface DialogClickListener {
        void cancelClick();

        void sureClick();
    }
}
