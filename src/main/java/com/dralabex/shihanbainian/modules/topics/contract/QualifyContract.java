/*
 * Pairs a view that receives a QualifyBean.DataBean with a presenter whose getQualifyList starts
 * the load; onStart does nothing, so loading waits for that call.
 */
package com.dralabex.shihanbainian.modules.topics.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.topics.beans.QualifyBean;

public interface QualifyContract {
    interface View extends BaseView {
        void showQualifyList(QualifyBean.DataBean qualifyBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getQualifyList(String uid, String category);

        @Override
        public void onStart() {
        }
    }
}
