package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the LDialog library (com.liys.dialoglib), which is not served by a registry: a real
 * dialog showing the given layout, placed by gravity, with click listeners on the given views.
 */
public class LDialog extends Dialog {

    private LDialog(Context context) {
        super(context);
    }

    public static LDialog newInstance(Context context, int layoutRes) {
        LDialog dialog = new LDialog(context);
        dialog.setContentView(layoutRes);
        return dialog;
    }

    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(v -> listener.onClick(v, this));
        }
        return this;
    }

    public interface DialogOnClickListener {
        void onClick(View v, LDialog lDialog);
    }
}
