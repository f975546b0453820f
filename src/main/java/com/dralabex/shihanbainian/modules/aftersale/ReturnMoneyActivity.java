/*
 * Lets a user apply for a refund on one product, loading the refundable amounts through the
 * presenter and sending back the chosen amounts, a reason id, a description and the URLs of
 * uploaded images. onCreate reads product_id and update from the bundle and calls preAfterSale.
 * The answer arrives in preAfterSaleInfo, which stores dataBean and uses the order status to
 * decide whether the amounts are fixed or typed into three edit fields. Picked images are
 * compressed, shown in the grid and uploaded one by one, and each upload result lands in images,
 * which submit reads. Submit and reason choice do nothing until dataBean has arrived.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dralabex.shihanbainian.modules.aftersale.bean.ReturnGoodsBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.ReturnGoodsContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.ReturnGoodsPresenter;
import com.dralabex.shihanbainian.modules.personal.ChooseHeadImgDialog;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

/**
 * <b>Package:</b> com.dralabex.shihanbainian.modules.aftersale <br>
 * <b>ClassName:</b> ReturnMoneyActivity <br>
 * <b>Description:</b> 退款
 */
public class ReturnMoneyActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.rl_choose_reason)
    RelativeLayout rlChooseReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.v_num)
    View vNum;
    @BindView(R.id.tv_all_return)
    TextView tvAllReturn;
    @BindView(R.id.tv_most_return)
    TextView tvMostReturn;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_yfh)
    LinearLayout llYfh;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.tv_ship_fee)
    TextView tvShipFee;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.et_third_return)
    EditText etThirdReturn;
    @BindView(R.id.tv_mostbalance_return)
    TextView tvMostbalanceReturn;
    @BindView(R.id.et_hb_return)
    EditText etHbReturn;
    @BindView(R.id.et_balance_return)
    EditText etBalanceReturn;
    @BindView(R.id.tv_mosthb_return)
    TextView tvMosthbReturn;
    private RxPermissions rxPermissions;
    private String product_id;
    private String update = "";
    private String resean_id;
    private SetAliPayDialog returnDialog;
    ImagePicker imagePicker;
    private ChooseHeadImgDialog headImgDialog;
    private static final int IMAGE_SIZE = 9;
    /**
     * Upload results, in the order the presenter reports them. Submit sends their URLs and
     * removeImage drops entries by name. The list stays null until the first upload succeeds.
     */
    private List<UploadImgBean.DataBean> images;
    /**
     * Compressed local files currently shown in the grid; its size decides when the add button
     * hides or shows again.
     */
    List<File> imageFileList;
    /**
     * Running counter for upload names. It only increases, so names such as "1.jpeg" and "2.jpeg"
     * never repeat on one screen, even after deletions.
     */
    private int imageIndex;
    private ReturnGoodsBean.DataBean dataBean;
    private ReturnGoodsBean.DataBean.ShProductBean shProductBean;
    private ReturnReasonDialog returnReasonDialog;
    private List<File> fileList;


    /**
     * Upper limits per refund source, set only when the order status is not "1". Submit compares
     * the typed amounts against them.
     */
    private Float mostPay_price;
    private Float mostRedPack;
    private Float mostBalance;

    /**
     * Amounts sent on submit. They come from the per-item averages when the status is "1", and
     * from the edit fields when the status is "4".
     */
    float pay_price;

    float redPack;
    float balance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money);
        ButterKnife.bind(this);
        rxPermissions = new RxPermissions(getActivity());
        product_id = getBundleString("product_id");
        update = getBundleString("update");
        // Starts loading. The result arrives in preAfterSaleInfo, and until then dataBean is null,
        // so submit and reason selection return early.
        mPresenter.preAfterSale(product_id, update);
        returnDialog = new SetAliPayDialog(mContext);
        headImgDialog = new ChooseHeadImgDialog(mContext, "修改头像", "相册", "拍照");
        // album opens the picker with request code 102. photo first asks for camera permission,
        // then opens the picker in capture mode with code 100; if permission is denied, nothing
        // opens.
        headImgDialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
            @Override
            public void album() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 102);
            }

            @Override
            public void photo() {
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                                startActivityForResult(intent, 100);
                            } else {
                                boolean noCamera = permission.shouldShowRequestPermissionRationale;
                            }
                        });
            }
        });
        // Multi-select with a limit of nine; the limit is lowered before each pick to however many
        // slots are left.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(IMAGE_SIZE);

        // Each amount field accepts decimal numbers, passes through MyInputFilter to cap input at
        // two decimals, and has its own watcher that re-sums all three fields into tvAllReturn.
        etHbReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etHbReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etHbReturn.addTextChangedListener(new MyTextWatcher());
        etThirdReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etThirdReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etThirdReturn.addTextChangedListener(new MyTextWatcher());
        etBalanceReturn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etBalanceReturn.setFilters(new InputFilter[]{new MyInputFilter()});
        etBalanceReturn.addTextChangedListener(new MyTextWatcher());

    }

    @Override
    protected void onPause() {
        // Hides the keyboard opened for the description before the screen pauses.
        hideSoftInput(etDesc);
        super.onPause();
    }

    @OnClick({R.id.rl_back, R.id.tv_submit, R.id.rl_choose_reason, R.id.rl_add_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit://提交
                // Collects the remote URLs of the images whose upload has succeeded; images still
                // uploading, or whose upload failed, are not sent.
                List<String> list = new ArrayList<>();
                if (images != null) {
                    for (UploadImgBean.DataBean dataBean : images) {
                        list.add(dataBean.getSh_image_url());
                    }
                }
                if (dataBean == null) {
                    return;
                }
                // Status "4" takes the amounts from the three fields; any other status keeps the
                // values set in preAfterSaleInfo.
                if (dataBean.getSh_order() != null && "4".equals(dataBean.getSh_order().getSh_status())) {
                    String third = etThirdReturn.getText().toString().trim();
                    String hb = etHbReturn.getText().toString().trim();
                    String balance = etBalanceReturn.getText().toString().trim();

                    // All three fields must hold text, hidden ones included. preAfterSaleInfo
                    // prefills each field with its maximum, so a hidden field still holds "0.0"
                    // and passes this check.
                    if (TextUtils.isEmpty(third) || TextUtils.isEmpty(hb) || TextUtils.isEmpty(balance)) {
                        showToast("金额不能为空");
                        return;
                    }
                    float hbf = Float.valueOf(hb);
                    float thirdf = Float.valueOf(third);
                    float balancef = Float.valueOf(balance);

                    // No amount may exceed its own maximum; for example, typing 60 against a
                    // maximum of 50.0 shows a toast and stops the submit.
                    if (thirdf > mostPay_price) {
                        showToast("请输入正确的退款金额");
                        return;
                    }
                    if (hbf > mostRedPack) {
                        showToast("请输入正确的世瀚币金额");
                        return;
                    }
                    if (balancef > mostBalance) {
                        showToast("请输入正确的现金账户金额");
                        return;
                    }
                    // Shows the total of the three accepted amounts, so 10 + 5 + 2.5 gives "17.5".
                    tvAllReturn.setText((hbf + thirdf + balancef) + "");


                    redPack = hbf;
                    pay_price = thirdf;
                    this.balance = balancef;
                }
                // The floats are sent as strings, so 12.5 becomes "12.5". resean_id stays null
                // unless a reason was confirmed in the dialog.
                mPresenter.applyAfterSale("", "", String.valueOf(balance), String.valueOf(redPack), etDesc.getText().toString().trim(), list,
                        product_id, "", resean_id, "0", String.valueOf(pay_price), update);

                break;
            case R.id.rl_choose_reason:
                if (dataBean == null) {
                    return;
                }
                // Builds a new dialog from the reasons in dataBean on each tap. Confirming stores
                // the id for submit and shows the title.
                returnReasonDialog = new ReturnReasonDialog(mContext, dataBean.getSh_reason());
                returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String id, String title) {
                        resean_id = id;
                        tvReason.setText(title);
                    }
                });
                returnReasonDialog.show();
                break;
            case R.id.rl_add_img:
                // The limit is nine minus the uploads that have already succeeded, so three
                // uploaded images leave six picks.
                if (images == null) {
                    imagePicker.setSelectLimit(IMAGE_SIZE);

                } else {
                    imagePicker.setSelectLimit(IMAGE_SIZE - images.size());

                }
                headImgDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes return picked items the same way, so album and camera results share
        // uploadImages.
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
     * Turns the picked items into files, compresses each with Luban on an io thread and handles
     * each result on the main thread. The subscription is added to the presenter's RxManager, and
     * an error in any step shows one toast.
     */
    private void uploadImages(ArrayList<ImageItem> images) {
        List<File> files = new ArrayList<>();
        for (ImageItem item : images) {
            files.add(new File(item.path));
        }

        if (files.size() > 0) {
            if (imageFileList == null) {
                imageFileList = new ArrayList<>();
            }
            mPresenter.mRxManager.add(Observable.fromIterable(files)
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            if (file != null) {
                                return Luban.with(mContext).load(file).get();
                            }
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            if (file != null) {
                                imageFileList.add(file);
                                // Hides the add button once nine files are shown.
                                if (IMAGE_SIZE <= imageFileList.size()) {
                                    rlAddImg.setVisibility(View.GONE);
                                }
                                View view = View.inflate(mContext, R.layout.item_img, null);
                                ImageView image = (ImageView) view.findViewById(R.id.image);
                                ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                                // The tag holds the same name this image is uploaded under (a
                                // running count, e.g. "3.jpeg"). Deleting then finds the matching
                                // entry in images by getSh_name.
                                String name = ++imageIndex + ".jpeg";
                                iv_delete.setTag(name);
                                // Deleting removes the view and the local file, then uses the tag
                                // name to remove the matching upload result. The add button shows
                                // again once fewer than nine files remain.
                                iv_delete.setOnClickListener(v -> {
                                    gridLayout.removeView(view);
                                    imageFileList.remove(file);
                                    if (IMAGE_SIZE > imageFileList.size()) {
                                        rlAddImg.setVisibility(View.VISIBLE);
                                    }
                                    removeImage(((String) iv_delete.getTag()));
                                });
                                // Inserts before the grid's current last child, so that child
                                // stays last as images are added.
                                gridLayout.addView(view, gridLayout.getChildCount() - 1);
                                App.picasso.load(file).fit().into(image);
                                // Uploads under the same name as the tag; onUploadSuccess then
                                // adds the result to images, which is what delete matches on.
                                mPresenter.uploadImage(file, "review ", name);
                            }
                        }
                    }, throwable -> showToast("图片处理失败")));


        }

    }


    /**
     * 售后信息返回
     *
     * @param dataBean
     */
    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean dataBean) {
        // Stored before any check, so submit and reason choice work even when the product part is
        // missing.
        this.dataBean = dataBean;
        if (dataBean.getSh_product() == null) {
            return;
        }
        shProductBean = dataBean.getSh_product();
        // The shipping note appears only for a positive amount. Amounts arrive as strings and are
        // parsed with Float.valueOf, which throws on non-numeric text.
        if (Float.valueOf(shProductBean.getSh_shipping_amount()) > 0) {
            tvShipFee.setText("(含快递费" + shProductBean.getSh_shipping_amount() + "元)");
        }
        if (dataBean.getSh_order() == null) {
            return;
        }
        // Status "1" fixes the refund to the per-item averages and shows only a summary. Each
        // source line is hidden when its full amount is not positive.
        if ("1".equals(dataBean.getSh_order().getSh_status())) {
            llYfh.setVisibility(View.GONE);
            llDfh.setVisibility(View.VISIBLE);
            pay_price = Float.valueOf(shProductBean.getSh_should_pay_price_avg());
            redPack = Float.valueOf(shProductBean.getSh_bupiao_avg());
            balance = Float.valueOf(shProductBean.getSh_balance_avg());
            tvAllReturn.setText(dataBean.getSh_product().getSh_refund_price());
            if (Float.valueOf(shProductBean.getSh_should_pay_price()) > 0) {
                tvZfb.setText("·" + dataBean.getSh_payment_name() + ": ¥" + shProductBean.getSh_should_pay_price());
            } else {
                tvZfb.setVisibility(View.GONE);
            }
            if (Float.valueOf(shProductBean.getSh_bupiao()) > 0) {
                tvHb.setText("·世瀚币: ¥" + shProductBean.getSh_bupiao());
            } else {
                tvHb.setVisibility(View.GONE);
            }
            if (Float.valueOf(shProductBean.getSh_balance()) > 0) {
                tvBalance.setText("·现金账户: ¥" + shProductBean.getSh_balance());
            } else {
                tvBalance.setVisibility(View.GONE);
            }
        } else {
            // Other statuses show editable fields, each prefilled with its maximum; a maximum of
            // 50 shows "(最多50.0元)" and the field holds "50.0". A source whose maximum is zero is
            // hidden.
            llYfh.setVisibility(View.VISIBLE);
            llDfh.setVisibility(View.GONE);
            mostPay_price = Float.valueOf(shProductBean.getSh_should_pay_price());
            mostRedPack = Float.valueOf(shProductBean.getSh_bupiao());
            mostBalance = Float.valueOf(shProductBean.getSh_balance());
            if (mostRedPack == 0) {
                llHb.setVisibility(View.GONE);
            }
            if (mostPay_price == 0) {
                llThird.setVisibility(View.GONE);
            }
            if (mostBalance == 0) {
                llBalance.setVisibility(View.GONE);
            }
            tvPaymentName.setText(dataBean.getSh_payment_name() + "：");
            tvAllReturn.setText(shProductBean.getSh_refund_price());
            tvMostReturn.setText("(最多" + mostPay_price + "元)");
            etThirdReturn.setText("" + mostPay_price);
            tvMosthbReturn.setText("(最多" + mostRedPack + "元)");
            etHbReturn.setText("" + mostRedPack);
            tvMostbalanceReturn.setText("(最多" + mostBalance + "元)");
            etBalanceReturn.setText("" + mostBalance);
        }
    }


    /**
     * 申请售后结果
     */
    @Override
    public void applyAfterSaleSuccess() {
        returnDialog.dismiss();
        // Waits one second on a timer, then opens the detail screen for the same product on the
        // main thread. It finishes this screen, and also the choose screen if its static instance
        // is set.
        Observable.just("s")
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", product_id}});
                    finish();
                    if (ChooseAfterSaleActivity.instance != null) {
                        ChooseAfterSaleActivity.instance.finish();
                    }

                });

    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean) {
        // Creates the list lazily, then appends each result in arrival order, which is not
        // necessarily the order the images were added.
        if (images == null) {
            images = new ArrayList<UploadImgBean.DataBean>();
        }
        images.add(dataBean);
    }

    /**
     * Removes the first upload result whose name matches. If that image's upload has not finished
     * or has failed, nothing matches and nothing is removed.
     */
    private void removeImage(String name) {
        if (images == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < images.size(); i++) {
            if (name.equals(images.get(i).getSh_name())) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            images.remove(index);
        }
    }


    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * On each change in any field, it recomputes the total by reading all three fields, not only
     * the one that changed.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String hb = etHbReturn.getText().toString().trim();
            String third = etThirdReturn.getText().toString().trim();
            String balance = etBalanceReturn.getText().toString().trim();
            double count = 0;
            // Skips empty text and text that both starts and ends with a point, such as ".", which
            // Double.valueOf could not parse.
            if (!TextUtils.isEmpty(hb) && (!hb.startsWith(".") || !hb.endsWith("."))) {
                count += Double.valueOf(hb);
            }
            if (!TextUtils.isEmpty(third) && (!third.startsWith(".") || !third.endsWith("."))) {
                count += Double.valueOf(third);
            }
            if (!TextUtils.isEmpty(balance) && (!balance.startsWith(".") || !balance.endsWith("."))) {
                count += Double.valueOf(balance);
            }

            // Sums as a double, then formats with keep2num; for example, "10", "5.5" and "" add up
            // to 15.5.
            tvAllReturn.setText(StringUtils.keep2num(String.valueOf(count)));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Limits amounts to two decimals and turns a leading point into "0.".
     */
    public class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //输入框为空时输入小数点，补成 "0."
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            //限制保留的小数点后多少位
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String s = dest.toString().substring(index);
                // The substring starts at the point, so a length of 3 means two decimals are
                // already typed, e.g. dest "12.34" gives ".34". Returning "" then drops the new
                // input. Only input after the point is refused once two decimals exist.
                if (s.length() == 3 && dstart > index) {
                    return "";
                }
            }
            // Returning null keeps the input as typed, so digits before the point are not limited.
            return null;
        }
    }
}
