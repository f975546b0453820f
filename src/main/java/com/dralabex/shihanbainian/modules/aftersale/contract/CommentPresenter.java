/*
 * Drives the order review flow through RetrofitUtil in three requests. It loads the products to
 * review, uploads each image as a multipart form, and posts the review as a URL-encoded form whose
 * fields hold JSON. The product load and the uploads reach the view only when the message is
 * "success". The review submit checks for code "0" and otherwise reports a fixed failure text.
 * Each Disposable is added to mRxManager, and errors go to a plain ThrowableConsumer.
 */
package com.dralabex.shihanbainian.modules.aftersale.contract;

import com.dralabex.shihanbainian.base.BaseBean;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.bean.CommentProductBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.google.gson.Gson;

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

public class CommentPresenter extends CommentContract.Presenter {
    @Override
    public void getCommentProduct(String orderNo) {
        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().getCommentProduct(orderNo),
                new Consumer<CommentProductBean>() {
                    @Override
                    public void accept(@NonNull CommentProductBean bean) throws Exception {
                        if ("success".equals(bean.getMsg())) {
                            mView.getCommentProducts(bean.getData());
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void uploadImage(File file, String type, int position) {

        Map<String, RequestBody> params = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in a part named imgfile alongside a type field, and only the built parts
        // list is passed to the upload call.
        builder.addFormDataPart("imgfile", "123.jpeg",
                RequestBody.create(MediaType.parse("image/png"), file));
        builder.addFormDataPart("type", type);

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().uploadImage(builder.build().parts()),
                new Consumer<UploadImgBean>() {
                    @Override
                    public void accept(@NonNull UploadImgBean bean) throws Exception {
                        if ("success".equals(bean.getMsg())) {
                            // position is echoed back unchanged so the view can match the result
                            // to its slot; a message other than "success" leaves that slot without
                            // any callback.
                            mView.onUploadSuccess(bean.getData(), position);
                        }
                    }
                },
                new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    @Override
    public void addOrderReview(Map<String, String> content, Map<String, List<String>> image,
                               String order_no, Map<String, String> rating_level) {
        // Each map becomes one JSON string, for example {"1":"good"}. Gson turns a null map into
        // the text null.
        Gson gson = new Gson();
        String json = gson.toJson(content);
        String json1 = gson.toJson(image);
        String json2 = gson.toJson(rating_level);

        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // Every value is form-encoded before being joined with & and =. For example, {"1":"a&b"}
        // is sent as %7B%221%22%3A%22a%26b%22%7D, so the server sees one field instead of a split
        // one.
        String body = "content=" + encode(json) + "&image=" + encode(json1) + "&order_no=" + encode(order_no)
                + "&rating_level=" + encode(json2);
        RequestBody body1 = RequestBody.create(mediaType, body);

        Disposable disposable = toSubscribe(RetrofitUtil.getInstance().addOrderReview(body1),
                new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        if ("0".equals(bean.getCode())) {
                            mView.success();
                        }else{
                            mView.failed("提交评价失败");

                        }
                    }
                }, new ThrowableConsumer());
        mRxManager.add(disposable);
    }

    // Form-encodes a value so that '&', '=' or '+' in user text cannot break the request body
    private static String encode(String value) {
        // A null value, such as a null order_no, is sent as the literal text null rather than
        // being dropped.
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, the value would be sent unencoded.
            return value;
        }
    }
}
