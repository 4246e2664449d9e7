package com.rallalio.mylibrary.net.observer;

import com.rallalio.mylibrary.bean.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A reply the server marks failed, and any error on the way, reach onFail with a message; the
 * rest reach onSuccess.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && !((BaseResponse) t).isSuccess()) {
            onFail(((BaseResponse) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail("网络请求失败：" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
