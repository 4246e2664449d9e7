/*
 * Toasts through MyLibraryApp's application, so init must run before the first toast.
 */
package com.rallalio.mylibrary.util;

import android.widget.Toast;

import com.rallalio.mylibrary.MyLibraryApp;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyLibraryApp.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
