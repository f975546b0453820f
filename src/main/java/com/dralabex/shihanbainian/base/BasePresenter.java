package com.dralabex.shihanbainian.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every presenter: holds the view and the subscriptions made for it.
 */
public abstract class BasePresenter<V> {

    public V mView;

    public RxManager mRxManager = new RxManager();

    public void attachView(V view) {
        mView = view;
        onStart();
    }

    public abstract void onStart();

    public void detachView() {
        mRxManager.clear();
        mView = null;
    }

    /**
     * Runs the request on the io scheduler and hands the result to the main thread.
     */
    protected <T> Disposable toSubscribe(Observable<T> o, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
