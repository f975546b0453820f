/*
 * Pairs the province pager screen with its presenter: getBrandProvince loads the province list,
 * and the view shows it, reports an empty response through showFailed, or reports a request error
 * through showError.
 */
package com.dralabex.shihanbainian.modules.yujian.contract;

import android.support.annotation.NonNull;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBean;

import java.util.List;

public interface ProvinceContract {
    interface View extends BaseView{
        void showBrandProvince(@NonNull List<ProvinceBean.DataBean> lists);
        void showFailed();
        void showError();
    }
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public  void onStart(){

        }
        public abstract void getBrandProvince();
    }


}
