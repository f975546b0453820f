/*
 * Declares the message screen contract. The View receives a list page, a single message detail, or
 * a load failure, and the Presenter, tied to that View through BasePresenter, issues the list and
 * detail requests.
 */
package com.dralabex.shihanbainian.modules.partner.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.partner.bean.MessageDetailBean;
import com.dralabex.shihanbainian.modules.partner.bean.MsgBean;

public interface MessageContract {
    interface View extends BaseView {
        void showList(MsgBean.DataBean dataBean);
        void loadFailed();
        void showDetail(MessageDetailBean.DataBean dataBean);

    }

    abstract class Presenter extends BasePresenter<MessageContract.View> {
        /**
         * 获取消息列表
         */
        public abstract void inform(String type, String page);
        /**
         * 获取消息详情
         */
        public abstract void informView(String id);

        /**
         * Left empty, so the presenter starts no request by itself; the view must call inform or
         * informView.
         */
        @Override
        public void onStart() {
        }
    }
}
