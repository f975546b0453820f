/*
 * Lets a user revise an existing return request for one product and submit it again. The screen is
 * prefilled with the reason, quantity and description from the "detail" extra, and the presenter
 * loads the product's per-unit amounts and its list of reasons. When the quantity changes,
 * caculatePrice scales the per-unit amounts into pay_price, redPack and balance, and the submit
 * listener reads those fields only when the payout dialog is confirmed. Picked images are
 * compressed off the main thread, shown in the grid and uploaded one at a time, and each URL the
 * server returns is added to images, which goes out with the request. Choosing a reason, the plus
 * button and price recalculation do nothing useful until preAfterSaleInfo has run.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleBean;
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.ReturnGoodsContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.ReturnGoodsPresenter;
import com.dralabex.shihanbainian.modules.personal.ChooseHeadImgDialog;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;

public class ModifyGoodsAfterSaleActivity extends BaseActivity<ReturnGoodsPresenter> implements
        ReturnGoodsContract.View {

    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.et_third_return)
    EditText etThirdReturn;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_all_return)
    TextView tvAllReturn;
    @BindView(R.id.tv_most_return)
    TextView tvMostReturn;
    @BindView(R.id.rl_choose_reason)
    RelativeLayout rlChooseReason;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.rl_plus)
    RelativeLayout rlPlus;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.v_num)
    View vNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_change_num)
    LinearLayout llChangeNum;

    private ChooseHeadImgDialog headImgDialog;
    private List<File> fileList;
    /**
     * Holds the URLs returned by the server, in the order the uploads finish. It stays null until
     * the first upload succeeds, so submitting without images passes null to applyAfterSale.
     */
    private List<String> images;
    private SetAliPayDialog returnDialog;
    private ReturnReasonDialog returnReasonDialog;
    /**
     * Stays null if no reason name from the server matches the saved reason; the reason dialog
     * sets it from the user's choice.
     */
    private String reason_id;
    ReturnGoodsBean.DataBean dataBean;
    AfterSaleBean.DataBean detail;
    /**
     * Stays 0 until preAfterSaleInfo runs, so before the product info arrives num >= maxNum is
     * true and the plus button refuses every step.
     */
    int maxNum;
    int num = 1;
    /**
     * These three amounts hold per-unit values only between preAfterSaleInfo parsing them and its
     * call to caculatePrice; after that they hold totals for the current num.
     */
    float pay_price;
    float redPack;
    float balance;
    String product_id;
    ReturnGoodsBean.DataBean.ShProductBean shProductBean;
    ImagePicker imagePicker;
    /**
     * Holds the compressed files already added to the grid. Its size drives the "n/5" counter and
     * hides the add button once it reaches 5.
     */
    List<File> imageFileList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        ButterKnife.bind(this);
        // Every prefill step below dereferences detail, so this screen needs the "detail" extra.
        detail = (AfterSaleBean.DataBean) getIntent().getSerializableExtra("detail");
        product_id = getIntent().getStringExtra("product_id");
        // The reply arrives later in preAfterSaleInfo, which fills in the prices, the reason id
        // and the quantity limit.
        mPresenter.preAfterSale(product_id,"");
        returnDialog = new SetAliPayDialog(mContext);
        headImgDialog = new ChooseHeadImgDialog(mContext, "修改头像", "相册", "拍照");
        headImgDialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
            @Override
            public void album() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent,102);
            }

            @Override
            public void photo() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
            }
        });
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(5);
        tvReason.setText(detail.getSh_reason_text());
        tvNum.setText(detail.getSh_qty_refunded());
        // The saved refund quantity becomes the starting num; a non-numeric value makes
        // Integer.valueOf throw here.
        num=Integer.valueOf(detail.getSh_qty_refunded());
        etDesc.setText(detail.getSh_description());
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity loses focus, so it does not stay open over the
        // next screen.
        hideSoftInput(etDesc);
        super.onPause();
    }

    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (dataBean.getSh_product() != null) {
            shProductBean = dataBean.getSh_product();
            pay_price = Float.valueOf(shProductBean.getSh_should_pay_price_avg());
            redPack = Float.valueOf(shProductBean.getSh_bupiao_avg());
            balance = Float.valueOf(shProductBean.getSh_balance_avg());
            // Finds the id of the saved reason by comparing its text; if several entries match,
            // the last one wins.
            for (ReturnGoodsBean.DataBean.ShReasonBean shReasonBean : dataBean.getSh_reason()) {
                if (detail.getSh_reason().equals(shReasonBean.getSh_reason_text())) {
                    reason_id = shReasonBean.getSh_reason_id();
                }
            }
            tvAllReturn.setText(dataBean.getSh_product().getSh_refund_price_avg());
            // This shows the per-unit price, because caculatePrice, which turns pay_price into a
            // total, runs only afterwards.
            tvMostReturn.setText("(最多" + pay_price + "元)");
            etThirdReturn.setText(Float.valueOf(dataBean.getSh_product().getSh_should_pay_price_avg()) * Integer.valueOf(detail.getSh_qty_refunded()) + "");
            maxNum = Integer.valueOf(dataBean.getSh_product().getSh_qty_ordered());
            // Since num already equals the saved quantity, this normally writes the same total
            // that the line above wrote, for example 12.5 × 3 = 37.5.
            caculatePrice();
        }
    }

    @Override
    public void applyAfterSaleSuccess() {
        showToast("申请已提交");
        returnDialog.dismiss();
        // Waits 2 seconds so the toast can be read, then closes this screen and opens the
        // after-sale list on the main thread.
        Observable.just("s").delay(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            finish();
            startActivitry(AfterSaleListActivity.class, null);
        });
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean) {
        if (images == null) images = new ArrayList<>();
        images.add(dataBean.getSh_image_url());
    }

    @Override
    public void showError(String err) {
        showToast(err);
    }

    @OnClick({R.id.tv_submit, R.id.rl_choose_reason, R.id.rl_reduce, R.id.rl_plus, R.id.rl_add_img})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The listener is replaced on every tap and reads num, the amounts, images and
                // reason_id only when the dialog submits, so edits made after opening the dialog
                // are still sent.
                returnDialog.setOnSubmitListener(new SetAliPayDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String name, String number) {
                        mPresenter.applyAfterSale(number, name, String.valueOf(balance),
                                String.valueOf(redPack),
                                etDesc.getText().toString().trim(), images, product_id,
                                String.valueOf(num), reason_id, "1", String.valueOf(pay_price),"");
                    }
                });
                returnDialog.show();
                // The payout account is prefilled from the saved request after the dialog is
                // shown.
                returnDialog.setAccount(detail.getSh_alipay_username(),detail.getSh_alipay_account());
                break;
            case R.id.rl_choose_reason:
                // Without the server's reason list there is nothing to choose from, so the tap is
                // ignored.
                if (dataBean == null) {
                    break;
                }
                returnReasonDialog=new ReturnReasonDialog(mContext,dataBean.getSh_reason());
                returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String id, String name) {
                        reason_id=id;
                        tvReason.setText(name);
                    }
                });
                returnReasonDialog.show();
                break;
            case R.id.rl_reduce:
                // At 1 the decrement is refused and the minus control switches to its disabled
                // look. The price is recalculated on both paths.
                if (num <= 1) {
                    showToast("退货数量不能小于1件");
                    ivReduce.setImageResource(R.mipmap.jian_cart);
                    rlReduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
                } else {
                    num -= 1;
                    tvNum.setText(num + "");
                }
                caculatePrice();
                break;
            case R.id.rl_plus:
                // The upper bound is the ordered quantity taken from the product info.
                if (num >= maxNum) {
                    showToast("退货数量不能大于购买数量");
                    ivPlus.setImageResource(R.mipmap.jia_cart);
                    rlPlus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
                } else {
                    num += 1;
                    tvNum.setText(num + "");
                }
                caculatePrice();
                break;
            case R.id.rl_add_img:
                if (images==null){
                    imagePicker.setSelectLimit(5);
                }else {
                    // Only the remaining slots can be picked, e.g. 3 uploaded URLs leave a limit
                    // of 2. Images that are picked but not yet uploaded are not counted.
                    imagePicker.setSelectLimit(5-images.size());
                }
                headImgDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album (102) and camera (100) results are handled the same way, and only when the picker
        // reports a result with data attached.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadImages(images);
            } else if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                uploadImages(images);
            }
        }
    }


    /**
     * Turns picked image paths into files, compresses them with Luban on an IO thread, then adds
     * each one to the grid and uploads it on the main thread. An empty pick does nothing.
     */
    private void uploadImages(ArrayList<ImageItem> images) {
        List<File> fileList = new ArrayList<>();
        for (ImageItem imageItem : images
                ) {
            File file = new File(imageItem.path);
            fileList.add(file);
        }

        if (fileList.size() > 0) {

            if (imageFileList==null)
                imageFileList = new ArrayList<>();
            // The subscription is registered with the presenter's mRxManager. An error in any
            // compression ends the stream, so files after the failing one are not processed.
            mPresenter.mRxManager.add(Observable.fromIterable(fileList).map(new Function<File, File>() {

                @Override
                public File apply(@NonNull File file) throws Exception {
                    if (file != null) {
                        return Luban.with(mContext).load(file).get();
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {

                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            if (file!=null){
                                imageFileList.add(file);
                                // The add tile is hidden once 5 images are shown, which matches
                                // the picker's overall limit of 5.
                                if (imageFileList.size()>=5){
                                    rlAddImg.setVisibility(View.GONE);
                                }
                                View view=View.inflate(mContext,R.layout.item_img,null);
                                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                                tvLeft.setText(imageFileList.size()+"/5");
                                // Each thumbnail goes in just before the grid's last child, so the
                                // tiles already there keep their order.
                                gridLayout.addView(view,gridLayout.getChildCount()-1);
                                App.picasso.load(file).fit().into(imageView);
                                // The URL comes back through onUploadSuccess, so images can hold
                                // fewer entries than the grid while uploads are still running.
                                mPresenter.uploadImage(file, "review ", "");
                            }
                        }
                    }, throwable -> showToast("图片处理失败")));
        }
    }

    /**
     * Multiplies each per-unit amount by num. For example, an average of 12.5 with num 3 gives a
     * pay_price of 37.5, which is written to the refund field and replaces whatever was typed
     * there. Before the product info arrives, nothing changes.
     */
    private void caculatePrice() {
        if (shProductBean == null) {
            return;
        }
        pay_price = Float.valueOf(shProductBean.getSh_should_pay_price_avg()) * num;
        redPack = Float.valueOf(shProductBean.getSh_bupiao_avg()) * num;
        balance = Float.valueOf(shProductBean.getSh_balance_avg()) * num;
        etThirdReturn.setText(pay_price + "");
    }
}
