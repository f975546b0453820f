/*
 * Displays and edits the logged-in customer's profile held in Config.CUSTOMER: avatar, nickname,
 * gender, birthday and home province and city. Each editor turns the user's choice into a small
 * key/value map and passes it to the presenter's updateUserInfo. When the presenter calls
 * onUpdateHeadImgSucccess, the customer is fetched again. showCustomerInfo then caches it,
 * replaces Config.CUSTOMER and redraws the screen. A new avatar is compressed off the main thread,
 * uploaded, and its returned URL saved through the same update path. Choosing an area is a
 * back-and-forth with the address dialog: each selection requests child regions, and
 * getAddressList feeds them back tagged with the current level in mPositon.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.address.AddressSelectDialog;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.City;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.UploadImgBean;
import com.dralabex.shihanbainian.modules.personal.contract.UserInfoContract;
import com.dralabex.shihanbainian.modules.personal.contract.UserInfoPresenter;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;
import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request code for the camera path; onActivityResult treats it exactly like IMAGE_PICKER.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Request code for picking from the album.
     */
    public static final int IMAGE_PICKER = 102;
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_user_head)
    RelativeLayout rlUserHead;
    private ChooseHeadImgDialog headImgDialog;
    @BindView(R.id.rl_birth)
    RelativeLayout rlBirth;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_live_place)
    RelativeLayout rlLivePlace;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_live_place)
    TextView tvLivePlace;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    private Gson gson;
    /**
     * Created in onCreate because photo() uses it to request permissions at click time.
     */
    RxPermissions rxPermissions;
    private AddressSelectDialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        gson = new Gson();
        rxPermissions = new RxPermissions(this);
        // The dialog is built once and reused for every avatar change; it is only shown from the
        // rl_user_head click.
        headImgDialog = new ChooseHeadImgDialog(mContext, "修改头像", "相册", "拍照");
        headImgDialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
            @Override
            public void album() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }

            @Override
            public void photo() {
                // RxPermissions emits true only when every requested permission is granted, so the
                // camera opens only with both storage and camera access.
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    // 已经获取权限
                                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                } else {
                                    Toast.makeText(mContext, "文件权限或照相机权限申请失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        initView();
    }

    private void initView() {
        showUserInfo();
    }

    private void showUserInfo() {
        // Draws a 60dp round avatar, falling back to the bundled default image if loading fails.
        App.picasso.load(Config.CUSTOMER.getSh_headimgurl()).resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60)).transform(new CircleTransform()).error(R.mipmap.touxiang_me).into(ivUserHead);
        tvNick.setText(Config.CUSTOMER.getSh_nick_name());
        // Sex codes map as "0" to private, "1" to male and "2" to female. Any other value leaves
        // the previous label in place.
        if ("0".equals(Config.CUSTOMER.getSh_sex())) {
            tvGender.setText("保密");
        } else if ("1".equals(Config.CUSTOMER.getSh_sex())) {
            tvGender.setText("男");
        } else if ("2".equals(Config.CUSTOMER.getSh_sex())) {
            tvGender.setText("女");
        }
        // Province and city are joined with a space. Example: province P and city C give "P C"; a
        // city alone gives " C" with a leading space; neither gives the "not filled in" label.
        String t = "";
        if (!TextUtils.isEmpty(Config.CUSTOMER.getSh_province_name())) {
            t = t + Config.CUSTOMER.getSh_province_name();
        }
        if (!TextUtils.isEmpty(Config.CUSTOMER.getSh_city_name())) {
            t = t + " " + Config.CUSTOMER.getSh_city_name();
        }
        if (TextUtils.isEmpty(t)) {
            tvLivePlace.setText("未填写");
        } else {
            tvLivePlace.setText(t);
        }


        if (TextUtils.isEmpty(Config.CUSTOMER.getSh_birthday())) {
            tvBirth.setText("未填写");
        } else {
            tvBirth.setText(Config.CUSTOMER.getSh_birthday());
        }

        // The avatar is loaded a second time, without the error fallback, but only when a URL is
        // present.
        if (!TextUtils.isEmpty(Config.CUSTOMER.getSh_headimgurl())) {
            App.picasso.load(Config.CUSTOMER.getSh_headimgurl()).resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60)).transform(new CircleTransform()).into(ivUserHead);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_user_head, R.id.rl_nick, R.id.rl_gender, R.id.rl_birth, R.id.rl_live_place})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user_head:
                headImgDialog.show();
                break;
            case R.id.rl_nick:
                // The nickname screen replies through onActivityResult with result code 1111 and
                // the new name under "nickname".
                startActivitryForResult(UpdateNameActivity.class, null);
                break;
            case R.id.rl_gender:
                // A new dialog is built on each click. It reuses the avatar dialog's listener
                // interface, so album() sends gender "1" and photo() sends gender "2".
                ChooseHeadImgDialog dialog = new ChooseHeadImgDialog(mContext, "选择性别", "男", "女");
                dialog.setOnChooseListener(new ChooseHeadImgDialog.OnChooseListener() {
                    @Override
                    public void album() {
                        Map<String, String> map = new HashMap<>();
                        map.put("gender", "1");
                        mPresenter.updateUserInfo(map);
                        dialog.dismiss();
                    }

                    @Override
                    public void photo() {
                        Map<String, String> map = new HashMap<>();
                        map.put("gender", "2");
                        mPresenter.updateUserInfo(map);
                        dialog.dismiss();
                    }
                });

                dialog.show();
                break;
            case R.id.rl_birth:
                // The picker's dateDesc string is sent unchanged as the birthday. The selectable
                // years run from 1900 to 2020, and the picker opens on a fixed initial date.
                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(mContext, new DatePickerPopWin.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        Map<String, String> map = new HashMap<>();
                        map.put("birthday", dateDesc);
                        mPresenter.updateUserInfo(map);
                    }
                }).textConfirm("确定").textCancel("取消").btnTextSize(16).viewTextSize(16).colorCancel(Color.parseColor("#999999")).colorConfirm(Color.parseColor("#cc363c")).minYear(1900).maxYear(2020).showDayMonthYear(false).dateChose("2017-08-25").build();

                pickerPopWin.showPopWin(this);
                break;
            case R.id.rl_live_place:
                openAreaDialog();
                break;
            default:
                break;
        }
    }

    String address1;
    String address2;
    /**
     * Only province and city are ever stored by openAreaDialog's listener; the ids are what get
     * sent, the names are only kept.
     */
    String address3;
    /**
     * Filled by onSelect while the user walks through the region levels, and read later by
     * onSelected.
     */
    String provinceId;
    String cityId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: images picked, 1111: nickname edited
        if (resultCode == 1004) {
            // Both request codes carry the picked images under the same extra, so they share one
            // upload path. A null intent is skipped.
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImg(images);
            } else if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImg(images);
            }
        } else if (1111 == resultCode) {
            if (data != null) {
                Map<String, String> map = new HashMap<>();
                map.put("nick_name", data.getStringExtra("nickname"));
                mPresenter.updateUserInfo(map);
            }
        }
    }

    /**
     * Only the first picked image is uploaded; an empty selection does nothing.
     */
    private void uploadImg(ArrayList<ImageItem> images) {
        List<File> files = new ArrayList<>();
        for (ImageItem img : images) {
            files.add(new File(img.path));
        }
        if (files.size() > 0) {
            Observable.just(files.get(0))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(@NonNull File file) throws Exception {
                            // Luban compresses synchronously inside map. subscribeOn(io) keeps
                            // this off the main thread, and the result comes back on the main
                            // thread for the upload call. A compression failure reaches the error
                            // consumer and shows a toast.
                            return Luban.with(mContext).load(file).get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(@NonNull File file) throws Exception {
                            mPresenter.uploadImage(file, "customer");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Toast.makeText(mContext, "图片处理失败", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean data) {
        Map<String, String> map = new HashMap<>();
        // The uploaded image's URL becomes the customer's new headimgurl through the normal update
        // call.
        map.put("headimgurl", data.getSh_image_url());
        mPresenter.updateUserInfo(map);
    }

    @Override
    public void showCustomerInfo(CustomerBean.DataBean data) {
        // The customer is saved as JSON under "customer_sp" before the global is replaced, so the
        // stored copy matches what is shown.
        SPUtils.getInstance().put("customer_sp", gson.toJson(data));
        Config.CUSTOMER = data;
        showUserInfo();
    }

    @Override
    public void onUpdateHeadImgSucccess() {
        mPresenter.getCustomerInfo(Config.CUSTOMER_ID, Config.TOKEN);
    }

    /**
     * Grade given to the next batch of regions. It starts at "3" for the top level and is
     * overwritten by each onSelect before the child list is requested.
     */
    private String mPositon = "3";

    @Override
    public void getAddressList(AddressListBean.DataBean dataBean) {

        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean itemsBean : dataBean.getSh_items()) {
            City city = new City();
            // Every City in one response gets the same grade, namely the value mPositon holds when
            // the response arrives.
            city.setGrade(mPositon);
            city.setId(itemsBean.getSh_id());
            city.setName(itemsBean.getSh_name());
            list.add(city);
        }
        // dialog is the instance created by the latest openAreaDialog call.
        dialog.setCities(list);
    }
    private void openAreaDialog() {
        dialog = new AddressSelectDialog(mContext);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String postion, String parent_id, String name) {
                // Records the level just chosen, then asks for the children of the chosen region.
                // A "4" stores that region as the province and a "5" as the city.
                mPositon = postion;
                mPresenter.getRegionList(parent_id);
                if ("4".equals(postion)) {
                    provinceId = parent_id;
                    address1 = name;
                } else if ("5".equals(postion)) {
                    cityId = parent_id;
                    address2 = name;
                }
            }

            @Override
            public void onSelected(String name, String id) {
                Map<String, String> map = new HashMap<>();
                map.put("city_id", cityId);
                map.put("province_id", provinceId);
                mPresenter.updateUserInfo(map);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Reset before requesting the root regions (parent "0"), so the first list in a fresh
        // dialog is always graded "3".
        mPositon = "3";
        mPresenter.getRegionList("0");
    }
}
