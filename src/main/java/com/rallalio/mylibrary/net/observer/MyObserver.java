/*
 * Adds a loading dialog to BaseObserver: onSubscribe shows it on the calling thread before the
 * request starts, and onNext or onError dismiss it before BaseObserver picks onSuccess or onFail.
 * The context must be able to show a window, as an Activity can.
 */
package com.rallalio.mylibrary.net.observer;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver that shows a loading dialog on the given context while the request runs.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
    private final ProgressDialog loadingDialog;

    public MyObserver(Context context) {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("加载中...");
    }

    @Override
    public void onSubscribe(Disposable d) {
        loadingDialog.show();
    }

    @Override
    public void onNext(T t) {
        loadingDialog.dismiss();
        super.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
        super.onError(e);
    }
}
