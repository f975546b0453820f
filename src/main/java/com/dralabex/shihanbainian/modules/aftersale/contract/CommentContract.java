/*
 * Declares the order review screen. The presenter loads the order's products, uploads review
 * images one at a time and submits the finished review. The view gets the products, each upload's
 * result, a success call or a failure message. uploadImage takes a position that onUploadSuccess
 * hands back, so each returned image can be matched to the slot it came from.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.aftersale.bean.CommentProductBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface CommentContract {

    interface View extends BaseView {
        void failed(String msg);

        void success();

        void getCommentProducts(CommentProductBean.DataBean data);

        void onUploadSuccess(UploadImgBean.DataBean data, int position);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCommentProduct(String orderNo);

        public abstract void uploadImage(File file, String type, int position);

        public abstract void addOrderReview(Map<String, String> content, Map<String, List<String>> image, String order_no, Map<String, String> rating_level);

        @Override
        public void onStart() {

        }
    }

}
