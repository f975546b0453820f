package com.dralabex.shihanbainian.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's subscriptions so they end with the presenter.
 */
public class RxManager {

    public RxBus mRxBus = RxBus.$();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable d) {
        mDisposables.add(d);
    }

    public void clear() {
        mDisposables.clear();
    }
}
