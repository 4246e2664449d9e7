/*
 * Specializes CustomerDialog: the constructor presets the message and both labels through the same
 * setters the public text methods call, so a later setTipsContent, setCancelText or setSureText
 * replaces a preset. setDialogClickInterface adapts a DialogClickInterface into the parent's
 * listener, mapping cancel to cancelIsClick and sure to sureIsClick.
 */
package com.rallalio.englishtwo.dialog;

/**
 * The VIP tips dialog. With no texts set it asks whether to leave the VIP center.
 */
public class NoVipTipsDialog extends CustomerDialog {

    public NoVipTipsDialog() {
        setContent("开通会员即可学习全部课程，确定要离开吗？");
        setCancelText("离开");
        setSureText("继续开通");
    }

    public void setTipsContent(String content) {
        setContent(content);
    }

    public void setCancelText(String cancelText) {
        setCancelName(cancelText);
    }

    public void setSureText(String sureText) {
        setSureName(sureText);
    }

    public void setDialogClickInterface(DialogClickInterface clickInterface) {
        setDialogClickListener(new DialogClickListener() {
            @Override
            public void cancelClick() {
                clickInterface.cancelIsClick();
            }

            @Override
            public void sureClick() {
                clickInterface.sureIsClick();
            }
        });
    }

    public interface DialogClickInterface {
        void cancelIsClick();

        void sureIsClick();
    }
}
