/*
 * Collects a return request for one ordered product: it loads the allowed refund amounts, lets the
 * user pick a quantity, a reason, three refund amounts and up to nine photos, then submits
 * everything through the presenter. onCreate reads "product_id" and "update" from the bundle and
 * asks the presenter for data, which arrives in preAfterSaleInfo and sets the per-channel ceilings
 * and the quantity limit. The quantity buttons then rescale those ceilings through caculatePrice.
 * Picked photos are compressed off the main thread, shown in the grid and uploaded one by one;
 * each upload result lands in images, and submit sends those URLs. The three amount fields share
 * one kind of input filter and one kind of sum watcher, which keep the total label current.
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
import android.util.Log;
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
 * The presenter type parameter supplies mPresenter, used for loading, image uploads and
 * submission; results come back through the ReturnGoodsContract.View callbacks in this class.
 */
public class ReturnGoodsActivity extends BaseActivity<ReturnGoodsPresenter> implements ReturnGoodsContract.View {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.et_third_return)
    EditText etThirdReturn;
    @BindView(R.id.tv_most_return)
    TextView tvMostReturn;
    @BindView(R.id.et_hb_return)
    EditText etHbReturn;
    @BindView(R.id.tv_mosthb_return)
    TextView tvMosthbReturn;
    @BindView(R.id.et_balance_return)
    EditText etBalanceReturn;
    @BindView(R.id.tv_mostbalance_return)
    TextView tvMostbalanceReturn;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_choose_reason)
    RelativeLayout rlChooseReason;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.ll_change_num)
    LinearLayout llChangeNum;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_all_return)
    TextView tvAllReturn;

    @BindView(R.id.tv_most_num)
    TextView tvMostNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.v_num)
    View vNum;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Created in onCreate and dismissed when the submission succeeds.
     */
    private SetAliPayDialog returnDialog;
    /**
     * Upper limits for the three refund channels. They are first set from the server's totals,
     * then replaced by per-unit averages times num in caculatePrice, and submit rejects any amount
     * above them. Before data arrives they are 0, so any positive entry fails the check.
     */
    double most_balance;
    double mostPay_price = 0;
    double mostRedPack = 0;
    /**
     * Last values computed by caculatePrice; they are written alongside the ceilings and read only
     * there.
     */
    private double balance;
    private double redPack;
    private double pay_price;

    /**
     * Ordered quantity from the server; it bounds num and decides the plus button state. It stays
     * 0 until preAfterSaleInfo runs.
     */
    int maxNum;

    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.rl_plus)
    RelativeLayout rlPlus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_num)
    TextView tvNum;


    private static final int IMAGE_SIZE = 9;//可以选择的照片个数
    private RxPermissions rxPermissions;
    private ChooseHeadImgDialog headImgDialog;
    ImagePicker imagePicker;
    /**
     * Compressed files currently shown in the grid; its size decides whether the add tile is
     * visible. It is created on the first non-empty pick.
     */
    List<File> imageFileList;
    private List<File> fileList;

    /**
     * Quantity being returned, kept between 1 and maxNum by the buttons and sent as a string on
     * submit.
     */
    int num = 1;


    String product_id;
    @BindView(R.id.image)
    ImageView image;
    private ReturnReasonDialog returnReasonDialog;
    /**
     * Option id picked in the reason dialog; it stays null if no reason was chosen and is passed
     * as-is to applyAfterSale.
     */
    private String resean_id;
    private String beforeStr;

    ReturnGoodsBean.DataBean.ShProductBean shProductBean;
    /**
     * Upload results in the order the callbacks arrive. Their URLs are sent on submit, and their
     * count shrinks the picker limit.
     */
    private List<UploadImgBean.DataBean> images;
    /**
     * Read from the bundle and passed unchanged to both preAfterSale and applyAfterSale.
     */
    private String update = "";
    /**
     * Only ever increases, so a removed image's number is never reused, and removeImage cannot
     * match a newer image with the same name.
     */
    private int imageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
        ButterKnife.bind(this);

        // Both extras are read before the presenter call because preAfterSale takes them as
        // arguments.
        update = getBundleString("update");
        product_id = getBundleString("product_id");
        mPresenter.preAfterSale(product_id, update);

        returnDialog = new SetAliPayDialog(mContext);
        rxPermissions = new RxPermissions(this);
        headImgDialog = new ChooseHeadImgDialog(mContext, "修改头像", "相册", "拍照");
        // Album opens the grid picker with request code 102; photo asks for camera permission and
        // opens the picker in camera mode with 100. Both results land in onActivityResult.
        headImgDialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
            @Override
            public void album() {

                //图片选择
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 102);
            }

            @Override
            public void photo() {

                // requestEach emits one result per permission; only a grant opens the camera, and
                // a denial does nothing.
                rxPermissions.requestEach(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // `permission.name` is granted !
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 设置是否是直接打开相机
                                startActivityForResult(intent, 100);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                            }
                        });
            }
        });

        //初始化图片选择器
        imagePicker = ImagePicker.getInstance();
        // Multi-select with a limit of 9 to start; the limit is reset to the remaining slots each
        // time the add tile is tapped.
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(9);

        // Each amount field gets its own filter and watcher instances, but every watcher reads all
        // three fields, so editing any one of them recomputes the same total.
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
        // Hides the keyboard tied to the description field when the screen pauses.
        hideSoftInput(etDesc);
        super.onPause();
    }

    @Override
    public void preAfterSaleInfo(ReturnGoodsBean.DataBean dataBean) {
        // Kept for the reason dialog, which cannot open until this has run.
        this.dataBean = dataBean;
        if (dataBean.getSh_product() != null) {
            shProductBean = dataBean.getSh_product();
            // The amounts arrive as strings; Double.valueOf throws on text it cannot parse.
            mostPay_price = Double.valueOf(shProductBean.getSh_should_pay_price());
            mostRedPack = Double.valueOf(shProductBean.getSh_bupiao());
            most_balance = Double.valueOf(shProductBean.getSh_balance());
            // A channel with nothing to refund has its row hidden, but its field still holds text
            // and is still parsed and sent on submit.
            if (mostRedPack == 0) {
                llHb.setVisibility(View.GONE);
            }
            if (mostPay_price == 0) {
                llThird.setVisibility(View.GONE);
            }
            if (most_balance == 0) {
                llBalance.setVisibility(View.GONE);
            }
            tvMostNum.setText("(最多" + dataBean.getSh_product().getSh_qty_ordered() + "件)");
            tvPaymentName.setText(dataBean.getSh_payment_name() + "：");
            tvRemark.setText("注：" + dataBean.getSh_refund_remark());
            // This total is overwritten at once: each setText on the three fields below fires
            // their watchers, which recompute the label from the field contents.
            tvAllReturn.setText(StringUtils.keep2num(String.valueOf(mostPay_price + mostRedPack + most_balance)));
            tvMostReturn.setText("(最多" + mostPay_price + "元)");
            etThirdReturn.setText(dataBean.getSh_product().getSh_should_pay_price_avg());
            tvMosthbReturn.setText("(最多" + mostRedPack + "元)");
            etHbReturn.setText(dataBean.getSh_product().getSh_bupiao_avg());
            tvMostbalanceReturn.setText("(最多" + most_balance + "元)");
            etBalanceReturn.setText(dataBean.getSh_product().getSh_balance_avg());


            // The quantity starts at 1, so minus is shown disabled here, and plus is enabled only
            // when more than one unit was ordered.
            maxNum = Integer.valueOf(dataBean.getSh_product().getSh_qty_ordered());
            ivReduce.setImageResource(R.mipmap.jian_cart);
            rlReduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);

            if (maxNum > 1) {
                ivPlus.setImageResource(R.mipmap.jia2_cart);
                rlPlus.setBackgroundResource(R.drawable.sku_num_text_right);
            } else {
                ivPlus.setImageResource(R.mipmap.jia_cart);
                rlPlus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
            }


        }
    }

    @Override
    public void applyAfterSaleSuccess() {
        // After success the dialog closes. One second later, on the main thread, the detail screen
        // opens for the same product, and this screen and the chooser screen, if it still exists,
        // both finish.
        returnDialog.dismiss();
        Observable.just("s").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            startActivitry(AfterSaleDetailActivity.class, new String[][]{{"product_id", product_id}});
            finish();
            if (ChooseAfterSaleActivity.instance != null) {
                ChooseAfterSaleActivity.instance.finish();
            }
        });

    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean bean) {
        // Each finished upload is appended; removal goes through removeImage by name.
        if (images == null) {
            images = new ArrayList<>();
        }
        images.add(bean);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.rl_choose_reason, R.id.tv_submit, R.id.rl_reduce, R.id.rl_plus, R.id.rl_add_img, R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit:
                // All three fields must be non-empty even when their rows are hidden. A value such
                // as "0." parses as 0.0.
                String thirdStr = etThirdReturn.getText().toString().trim();
                String hbStr = etHbReturn.getText().toString().trim();
                String balanceStr = etBalanceReturn.getText().toString().trim();

                List<String> list = new ArrayList<>();
                if (images != null) {
                    for (UploadImgBean.DataBean dataBean : images) {
                        list.add(dataBean.getSh_image_url());
                    }
                }
                if (TextUtils.isEmpty(thirdStr) || TextUtils.isEmpty(hbStr) || TextUtils.isEmpty(balanceStr)) {
                    showToast("金额不能为空");
                    return;
                }
                double reBupiao = Double.valueOf(hbStr);
                double reCash = Double.valueOf(thirdStr);
                double reBalance = Double.valueOf(balanceStr);
                // Each channel is checked against its own ceiling in turn, and the first one over
                // stops the submit with its own message. Equal values pass, e.g. 12.00 against
                // 12.0.
                if (reCash > mostPay_price) {
                    showToast("请输入正确的退款金额");
                    return;
                }
                if (reBupiao > mostRedPack) {
                    showToast("请输入正确的世瀚币金额");
                    return;
                }
                Log.i("TAG", reBalance + "onClick: " + most_balance);
                if (reBalance > most_balance) {
                    showToast("请输入正确的现金账户金额");
                    return;
                }
                // The total label is refreshed from the checked values just before sending.
                tvAllReturn.setText(StringUtils.keep2num(reBupiao + reCash + reBalance + ""));


                // The presenter fixes the argument order: two empty strings, balanceStr, hbStr,
                // the description, the image URLs, product id, quantity, reason id, a literal "1",
                // thirdStr and the update flag.
                mPresenter.applyAfterSale("", "", balanceStr, hbStr, etDesc.getText().toString().trim(), list, product_id, String.valueOf(num), resean_id, "1", thirdStr, update);

                break;
            case R.id.rl_choose_reason:
                // Reasons come from the loaded data, so the tap is ignored until preAfterSaleInfo
                // has run.
                if (dataBean == null) {
                    break;
                }
                // A fresh dialog is built on each tap; its confirm callback stores the option id
                // for submit and shows the chosen text.
                returnReasonDialog = new ReturnReasonDialog(mContext, dataBean.getSh_reason());
                returnReasonDialog.setOnConfirmListener(new ReturnReasonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String option_id, String value) {
                        resean_id = option_id;
                        tvReason.setText(value);
                    }
                });
                returnReasonDialog.show();
                break;
            case R.id.rl_reduce:
                // num only moves within 1..maxNum. The icons and amounts are refreshed even when a
                // tap lands on a bound.
                if (num > 1) {
                    num--;
                    tvNum.setText("" + num);
                }
                changeReducePlus(num);
                caculatePrice();
                break;
            case R.id.rl_plus:
                if (num < maxNum) {
                    num++;
                    tvNum.setText("" + num);
                }
                changeReducePlus(num);
                caculatePrice();
                break;
            case R.id.rl_add_img:
                // Limits the next pick to the slots left, e.g. 3 finished uploads leave 6. It
                // counts finished uploads only, not images still compressing or uploading.
                if (images == null) {
                    imagePicker.setSelectLimit(IMAGE_SIZE);
                } else {
                    imagePicker.setSelectLimit(IMAGE_SIZE - images.size());
                }
                headImgDialog.show();
                break;
        }
    }

    /**
     * Enables both buttons first, then disables minus at 1 and plus at maxNum, so with maxNum 1
     * both end up disabled. The parameter shadows the num field.
     */
    private void changeReducePlus(Integer num) {
        ivReduce.setImageResource(R.mipmap.jian2_cart);
        rlReduce.setBackgroundResource(R.drawable.sku_num_text_left);

        ivPlus.setImageResource(R.mipmap.jia2_cart);
        rlPlus.setBackgroundResource(R.drawable.sku_num_text_right);

        if (num <= 1) {
            ivReduce.setImageResource(R.mipmap.jian_cart);
            rlReduce.setBackgroundResource(R.drawable.sku_num_text_left_unclick);
        }
        if (num >= maxNum) {
            ivPlus.setImageResource(R.mipmap.jia_cart);
            rlPlus.setBackgroundResource(R.drawable.sku_num_text_right_unclick);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way; any other result code, such as a cancel, is
        // ignored.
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
     * Luban compression runs on the io scheduler one file at a time, and each result is handled on
     * the main thread, so grid order follows pick order. The subscription is registered with the
     * presenter's mRxManager.
     */
    private void uploadImages(ArrayList<ImageItem> images) {
        List<File> list = new ArrayList<>();
        for (ImageItem imageItem : images) {
            list.add(new File(imageItem.path));
        }
        // An empty pick does nothing.
        if (list.size() > 0) {

            if (imageFileList == null) {
                imageFileList = new ArrayList<>();
            }
            mPresenter.mRxManager.add(Observable.fromIterable(list).map(new Function<File, File>() {
                @Override
                public File apply(@NonNull File file) throws Exception {
                    if (file != null) {

                        // get() returns the compressed file synchronously, which is why this map
                        // runs on the io scheduler set below. An exception here ends the batch:
                        // the error handler only logs it, and the remaining files are skipped.
                        return Luban.with(mContext).load(file).get();
                    } else {
                        return null;
                    }

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                @Override
                public void accept(@NonNull File file) throws Exception {
                    if (file != null) {
                        imageFileList.add(file);
                        // At nine shown images the add tile disappears; deleting one brings it
                        // back.
                        if (IMAGE_SIZE <= imageFileList.size()) {
                            rlAddImg.setVisibility(View.GONE);
                        }

                        View view = View.inflate(mContext, R.layout.item_img, null);
                        ImageView image = (ImageView) view.findViewById(R.id.image);
                        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                        // The tag is "N.jpeg", where N counts every image added so far. The same
                        // name goes to uploadImage, and removeImage later matches on it.
                        String name = ++imageIndex + ".jpeg";
                        iv_delete.setTag(name);

                        // Deleting removes the tile and the local file at once, then drops the
                        // upload result whose name matches this tag.
                        iv_delete.setOnClickListener(view1 -> {
                            gridLayout.removeView(view);
                            imageFileList.remove(file);
                            if (IMAGE_SIZE > imageFileList.size()) {
                                rlAddImg.setVisibility(View.VISIBLE);
                            }
                            removeImage((String) iv_delete.getTag());
                        });

                        // Inserted before the grid's last child so that child stays at the end.
                        gridLayout.addView(view, gridLayout.getChildCount() - 1);

                        App.picasso.load(file).fit().into(image);
                        mPresenter.uploadImage(file, "review ", name);
                    }
                }
            }, throwable -> Log.e("TAG", "uploadImages: ", throwable)));

        }
    }

    /**
     * Linear search for the first result whose name equals the tag. If no uploads exist yet, or
     * nothing matches, the list is left unchanged.
     */
    private void removeImage(String imagePath) {
        if (images == null) {
            return;
        }
        int j = -1;
        for (int i = 0; i < images.size(); i++) {
            if (imagePath.equals(images.get(i).getSh_name())) {
                j = i;
                break;
            }
        }

        if (j > -1) {
            images.remove(j);
        }
    }

    /**
     * 计算
     */
    private void caculatePrice() {
        // Does nothing before data has loaded.
        if (shProductBean == null) {
            return;
        }
        // Ceilings become the per-unit average times num, e.g. an average of 3.5 with num 2 gives
        // 7.0. That is both the new limit and the refilled field value, so anything the user typed
        // is replaced.
        pay_price = Double.valueOf(shProductBean.getSh_should_pay_price_avg()) * num;
        redPack = Double.valueOf(shProductBean.getSh_bupiao_avg()) * num;
        balance = Double.valueOf(shProductBean.getSh_balance_avg()) * num;
        mostRedPack = redPack;
        mostPay_price = pay_price;
        most_balance = balance;
        tvMostReturn.setText("(最多" + mostPay_price + "元)");
        tvMosthbReturn.setText("(最多" + mostRedPack + "元)");
        tvMostbalanceReturn.setText("(最多" + most_balance + "元)");
        etThirdReturn.setText("" + StringUtils.keep2num(String.valueOf(pay_price)));
        etHbReturn.setText("" + StringUtils.keep2num(String.valueOf(redPack)));
        etBalanceReturn.setText("" + StringUtils.keep2num(String.valueOf(balance)));
        // Each setText above has already fired the watchers; this line writes the total last, from
        // the unrounded computed values.
        tvAllReturn.setText(StringUtils.keep2num(pay_price + redPack + balance + ""));
    }

    /**
     * Reads all three fields on every change instead of the edited text s, so one class serves
     * every field.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String hb = etHbReturn.getText().toString().trim();
            String third = etThirdReturn.getText().toString().trim();
            String balance = etBalanceReturn.getText().toString().trim();
            double sum = 0;
            // a lone "." cannot be parsed, so it is left out of the sum
            if (!TextUtils.isEmpty(hb) && (!hb.startsWith(".") || !hb.endsWith("."))) {
                sum += Double.valueOf(hb);
            }
            if (!TextUtils.isEmpty(third) && (!third.startsWith(".") || !third.endsWith("."))) {
                sum += Double.valueOf(third);
            }
            if (!TextUtils.isEmpty(balance) && (!balance.startsWith(".") || !balance.endsWith("."))) {
                sum += Double.valueOf(balance);
            }
            tvAllReturn.setText(StringUtils.keep2num(String.valueOf(sum)));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Returning null accepts the edit as typed, an empty string rejects it, and any other text
     * replaces the inserted text.
     */
    public class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A single point typed into an empty field becomes "0.", so the value does not begin
            // with a bare point.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // Once the text already has two digits after the point, an insertion after the point
            // is dropped, e.g. dest "12.34" gives ".34" of length 3. Deletions still go through
            // because their replacement is empty either way.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String substring = dest.toString().substring(index);
                if (substring.length() == 3 && dstart > index) {
                    return "";
                }
            }
            return null;
        }


    }

    /**
     * Set in preAfterSaleInfo and null until then, which the reason click checks.
     */
    ReturnGoodsBean.DataBean dataBean;
}
