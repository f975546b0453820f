/*
 * Declares the profile screen's calls: uploading an image file with a hash key, updating fields
 * from a key-value map, reloading the profile, and listing regions under a parent id. The view
 * receives upload data, customer info, a head-image update notice and an address data block.
 * onStart is empty, so nothing runs unless called.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.base.BasePresenter;
import com.dralabex.shihanbainian.base.BaseView;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import java.io.File;
import java.util.Map;

public interface UserInfoContract {
    interface View extends BaseView {
        void onUploadSuccess(UploadImgBean.DataBean data);

        void showCustomerInfo(CustomerBean.DataBean data);

        void onUpdateHeadImgSucccess();

        void getAddressList(AddressListBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadImage(File file, String hashKey);

        public abstract void updateUserInfo(Map<String, String> map);

        public abstract void getCustomerInfo(String userId, String token);

        public abstract void getRegionList(String parentId);

        @Override
        public void onStart() {
        }
    }
}
