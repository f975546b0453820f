/*
 * Backs the user-info screen with four independent network calls, each built the same way. A
 * RetrofitUtil request goes to toSubscribe with a success Consumer and a ThrowableConsumer for
 * errors, and the returned Disposable is added to mRxManager. Avatar upload and info update report
 * back only when msg equals "success". Customer info and region lists are forwarded whenever the
 * response and its data are non-null. No call here depends on another's result, so they can be
 * issued in any order.
 */
package com.dralabex.shihanbainian.modules.personal.contract;

import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void uploadImage(File file,String hashKey) {
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent as the form part "imgfile" under a fixed file name, so every upload
        // carries the same name whatever the local file is called.
        builder.addFormDataPart("imgfile", "123.jpeg", RequestBody.create(MediaType.parse("image/png"), file));
        // hashKey travels as the plain text form field "type" next to the image.
        builder.addFormDataPart("type",hashKey);
        // The built body itself is not kept; only its list of parts is passed on, because that is
        // the form uploadImage accepts.
        List<MultipartBody.Part> parts = builder.build().parts();
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(parts),
                new Consumer<UploadImgBean>() {
                    @Override
                    public void accept(@NonNull UploadImgBean uploadImgBean) throws Exception {
                        // A null msg compares as false here, so a reply without msg skips
                        // onUploadSuccess instead of throwing.
                        if ("success".equals(uploadImgBean.getMsg())) {
                            mView.onUploadSuccess(uploadImgBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void updateUserInfo(Map<String, String> map) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().updateUserInfo(map),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        if ("success".equals(baseBean.getMsg())) {
                            mView.onUpdateHeadImgSucccess();
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getCustomerInfo(String userId,String token) {
        // The timestamp is in whole seconds: 1234567890123 ms divided by 1000 with integer
        // division gives 1234567890, sent as the string "1234567890".
        long time = System.currentTimeMillis()/1000;
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCustomerInfo(Config.DEVICE_TOKEN,token,String.valueOf(time)),
                new Consumer<CustomerBean>() {
                    @Override
                    public void accept(@NonNull CustomerBean customerBean) throws Exception {
                        // Unlike the upload and update handlers, this one does not check msg. Any
                        // non-null data is shown, while a null response or null data ends with no
                        // view call.
                        if(customerBean !=null){
                            if(customerBean.getData() !=null){
                                mView.showCustomerInfo(customerBean.getData());
                            }
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void getRegionList(String parentId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getRegionList(parentId),
                new Consumer<AddressListBean>() {
                    @Override
                    public void accept(@NonNull AddressListBean addressListBean) throws Exception {
                        // The same two-level null check as for customer info applies: the region
                        // list reaches getAddressList only when both the bean and its data exist.
                        if(addressListBean !=null){
                            if(addressListBean.getData() !=null){
                                mView.getAddressList(addressListBean.getData());
                            }
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
