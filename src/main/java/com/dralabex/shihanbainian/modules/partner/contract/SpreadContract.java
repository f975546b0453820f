/*
 * Links the promotion screen to its presenter. favorite, productRem and remList each load a list,
 * and delete acts on one item by id. The view has a callback for each list kind, one for failed
 * loads and one for the toggle result.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;

public interface SpreadContract {
    interface View extends BaseView {
        void showShSpreadList(ShSpreadBean.DataBean datas);

        void showMySpreadList(MySpreadBean.DataBean datas);

        void showRemList(SubBean.DataBean bean);

        /**
         * Takes no message, so the view cannot show why a load failed.
         */
        void loadFailed();

        /**
         * result is "add" or "del", what the toggle did.
         */
        void showResult(String result);
    }

    abstract class Presenter extends BasePresenter<SpreadContract.View> {
        public abstract void favorite(String page, String type);

        public abstract void productRem(String page, String type);

        public abstract void delete(String id);

        public abstract void remList(String type, String page);

        @Override
        public void onStart() {
        }
    }
}
