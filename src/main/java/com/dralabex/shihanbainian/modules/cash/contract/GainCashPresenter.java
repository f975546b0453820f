/*
 * Sends the two requests of the withdrawal form and reports each outcome to the view. The first is
 * a captcha to the given phone. The second submits the cash number, receipt name and number,
 * deposit bank and real name. Both subscriptions are added to mRxManager, and the methods share no
 * state.
 */
package com.dralabex.shihanbainian.modules.cash.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.beans.CaptchaBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GainCashPresenter extends GainCashContract.Presenter {
    @Override
    public void getCaptcha(String userId, String memberToken, String phone) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCaptcha(userId, memberToken, phone), new Consumer<CaptchaBean>() {
            @Override
            public void accept(@NonNull CaptchaBean captchaBean) throws Exception {
                // Success needs a non-null bean whose data yields true through Boolean.valueOf.
                // Otherwise the server message goes to getCaptchaFailed, while a thrown error uses
                // the message-less getCaptchaFailed.
                if(captchaBean!=null&&Boolean.valueOf(captchaBean.getData())){
                    mView.getCaptchaSuccess();
                }else{
                    mView.getCaptchaFailed(captchaBean.getMsg());
                }
            }
        },new ThrowableConsumer() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                mView.getCaptchaFailed();
            }
        });
        mRxManager.add(disposable);
    }

    @Override
    public void balanceCashAdd(String userId, String memberToken, String cashNumber, String receiptName, String receiptNumber, String depositBank,String realName) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().balanceCashAdd(userId, memberToken, cashNumber, receiptName, receiptNumber, depositBank,realName),
                new Consumer<BaseBean>() {
            @Override
            public void accept(@NonNull BaseBean baseBean) throws Exception {
                // Code "0" means the request was accepted, and any other code passes the server
                // message to applyFailed. A thrown error reaches only the default
                // ThrowableConsumer, so applyFailed is not called in that case.
                if("0".equals(baseBean.getCode())){
                    mView.applySuccess();
                }else{
                    mView.applyFailed(baseBean.getMsg());
                }
            }
        },new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
