/*
 * Pairs the brand list screen with its presenter: the presenter fetches one page of a province's
 * brands and hands the result data to showProvinceBrands. onStart does nothing.
 */
package com.dralabex.shihanbainian.modules.yujian.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;

public interface ProvinceBrandContract {
    interface View extends BaseView{
        void showProvinceBrands(ProvinceBrandBean.DataBean beans);
    }
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onStart() {

        }
        public abstract void getProvinceBrands(@NonNull String id,@NonNull String sort,String page,String order);
    }


}
