/*
 * Drives the return-request screen. It loads the pre-filled after-sale data, sends the application
 * as a URL-encoded form body and uploads an image as multipart parts. Each request goes through
 * toSubscribe with a ThrowableConsumer for errors, and the resulting Disposable is added to
 * mRxManager so it is released with the presenter. Results reach the screen only through the
 * ReturnGoodsContract.View callbacks.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReturnGoodsPresenter extends ReturnGoodsContract.Presenter {
    @Override
    public void preAfterSale(String orderId, String productId) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().preAfterSale(orderId, productId),
                new Consumer<ReturnGoodsBean>() {
                    @Override
                    public void accept(@NonNull ReturnGoodsBean returnGoodsBean) throws Exception {
                        // Only a code of "0" reaches the view. Any other code produces no
                        // callback, unlike applyAfterSale.
                        if ("0".equals(returnGoodsBean.getCode())) {
                            mView.preAfterSaleInfo(returnGoodsBean.getData());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void applyAfterSale(String CustMerNumber, String CustMerService, String balance_amount, String bupiao_amount, String description,
                               List<String> images, String order_product_id, String qty,
                               String reason_id, String refund_type, String should_pay_amount, String update) {
        // The form body is assembled in a fixed field order. Only description and the refund
        // account's name and number are percent-encoded. The other values go in as given, so they
        // must already be form-safe.
        StringBuilder parameter = new StringBuilder();
        parameter.append("balance_amount=" + balance_amount);
        parameter.append("&bupiao_amount=" + bupiao_amount);
        parameter.append("&description=" + encode(description));
        parameter.append("&order_product_id=" + order_product_id);
        parameter.append("&qty=" + qty);
        parameter.append("&reason_id=" + reason_id);
        parameter.append("&refund_type=" + refund_type);
        parameter.append("&should_pay_amount=" + should_pay_amount);
        parameter.append("&update=" + update);
        parameter.append("&alipay_username=" + encode(CustMerService));
        parameter.append("&alipay_account=" + encode(CustMerNumber));
        // A null list leaves out the images[] fields, and an empty list does the same.
        if (images != null) {
            for (String image : images) {
                // Adds one images[] entry per element, in list order. Two images "a" and "b" yield
                // "&images[]=a&images[]=b", which the server reads as an array.
                parameter.append("&images[]=" + image);
            }
        }
        // The charset in the media type tells the server to read the percent-encoded bytes as
        // UTF-8, which matches what encode produces.
        RequestBody applyBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),parameter.toString());
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().applyAfterSale(applyBody),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean returnGoodsBean) throws Exception {
                        if ("0".equals(returnGoodsBean.getCode())) {
                            mView.applyAfterSaleSuccess();
                        } else {
                            // A rejected application is reported to the user through showError
                            // with the server's message, not ignored.
                            mView.showError(returnGoodsBean.getMsg());
                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    // URL-encodes free text so it cannot add fields to the form body
    private static String encode(String value) {
        // A null value is returned as null, so appending it gives the literal text, for example
        // "description=null".
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform is required to support UTF-8, so this fallback to the raw text is
            // not expected to run.
            return value;
        }
    }

    @Override
    public void uploadImage(File imgFile, String type, String name) {
        Map<String,RequestBody> responseBodyMap = new HashMap<>();
        RequestBody fromData = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The builder serves only to produce the Part list that the upload call takes; the built
        // body itself is not sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes under the field "imgfile" with the caller's file name and is labelled
        // image/png whatever its real format.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), imgFile);
        builder.addFormDataPart("imgfile",name,body);
        builder.addFormDataPart("type", type);
        List<MultipartBody.Part> parts = builder.build().parts();
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(parts), new Consumer<UploadImgBean>() {
            @Override
            public void accept(@NonNull UploadImgBean uploadImgBean) throws Exception {
                // This response is judged by its message text "success", not by a code as the
                // other calls are.
                if("success".equals(uploadImgBean.getMsg())){
                    mView.onUploadSuccess(uploadImgBean.getData());
                }
            }
        }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }
}
