/*
 * Issues three independent balance requests (gain, order and cash), each keyed by user id and
 * member token, and routes each result to its own show method on the view. All three follow one
 * rule: a response with code "0" is shown, while a different code or a thrown error calls
 * loadFailed. Each subscription's Disposable is added to mRxManager. The methods keep no shared
 * state and may be called in any order.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CashPresenter extends CashContract.Presenter {
    @Override
    public void getBalanceGain(String userId, String memberToken) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getBalanceGain(userId, memberToken),
                new Consumer<BalanceGainBean>() {
                    @Override
                    public void accept(@NonNull BalanceGainBean balanceGainBean) throws Exception {
                        // Only the exact string "0" counts as success. A null code also falls
                        // through to loadFailed, because the constant sits on the left of equals.
                        if ("0".equals(balanceGainBean.getCode())) {
                            mView.showBalanceGain(balanceGainBean.getData());
                        } else {
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base ThrowableConsumer runs first, so its own error handling happens
                        // before the view is told the load failed.
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getBalanceOrder(String userId, String memberToken) {
        // Same success and failure routing as getBalanceGain, with the order data sent to
        // showBalanceOrder.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getBalanceOrder(userId, memberToken),
                new Consumer<BalanceOrderBean>() {
                    @Override
                    public void accept(@NonNull BalanceOrderBean balanceOrderBean) throws Exception {
                        if ("0".equals(balanceOrderBean.getCode())) {
                            mView.showBalanceOrder(balanceOrderBean.getData());
                        } else {
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                });
        mRxManager.add(disposable);
    }

    @Override
    public void getBalanceCash(String userId, String memberToken) {
        // Same pattern again, with the cash data going to showBalanceCash.
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getBalanceCash(userId, memberToken),
                new Consumer<BalanceCashBean>() {
                    @Override
                    public void accept(@NonNull BalanceCashBean balanceCashBean) throws Exception {
                        if ("0".equals(balanceCashBean.getCode())) {
                            mView.showBalanceCash(balanceCashBean.getData());
                        } else {
                            mView.loadFailed();
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        mView.loadFailed();
                    }
                });
        mRxManager.add(disposable);
    }
}
