/*
 * Lets the user enter a new delivery address: name, phone, street detail, region and a default
 * flag. Regions are picked in an AddressSelectDialog level by level. Each pick asks the presenter
 * for the next list, and that list comes back through getAddressList, which tags every City with
 * the level held in mPositon before handing the list to the dialog. Name and phone can also be
 * filled from a picked contact. Save validates the fields locally, calls addNewAddress, and closes
 * the screen once it succeeds.
 */
package com.dralabex.shihanbainian.modules.address;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.address.bean.AddResultBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.City;
import com.dralabex.shihanbainian.modules.address.contract.AddNewAddressContract;
import com.dralabex.shihanbainian.modules.address.contract.AddNewAddressPresenter;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AddNewAddressActivity extends BaseActivity<AddNewAddressPresenter> implements AddNewAddressContract.View{


    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    private AddressSelectDialog dialog;
    /**
     * Set only by onSelected, so saving is blocked until a full region path has been picked.
     */
    String cityId;
    /**
     * The level tag copied onto each City in getAddressList. It must be set before getRegionList
     * is called: it is reset to "3" for the top list and set to the picked position by onSelect.
     */
    private String mPositon = "3";
    /**
     * address1 holds the name picked at position "4", address2 the one at "5", and address3 comes
     * from onSelected. The three are joined with spaces for tvArea.
     */
    String address1;
    String address2;
    String address3;
    /**
     * "1" while the switch is on and "0" otherwise; this string is sent unchanged to
     * addNewAddress.
     */
    private String default_address = "0";
    RxPermissions rxPermissions;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
        tvTitle.setText("添加新地址");
        rxPermissions = new RxPermissions(this);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    default_address = "1";
                } else {
                    default_address = "0";
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.tv_save,R.id.tv_area,R.id.ll_choose_area})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // 保存
            case R.id.tv_save:
                String address = etAddressDetail.getText().toString().trim();
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();


                // Checks run in order (address, city, name, phone), and the first failure shows
                // its toast and stops. The address is trimmed first, so "  ab  " counts as 2
                // characters and is rejected.
                if (TextUtils.isEmpty(address) || address.length() < 5) {
                    showToast("地址不能少于5个字符");
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    showToast("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写收货人");
                    return;
                }
                if (!StringUtils.isPhoneNum(phone)){
                    showToast("手机号码格式错误");
                    return;
                }

                mPresenter.addNewAddress(cityId, address, default_address,name,phone);

                break;
            case R.id.rl_right:
                // Asks for READ_CONTACTS at runtime and opens the contact picker (request code 0)
                // only if it is granted. A denial does nothing here.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(permission -> {
                    if(permission.granted){
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                Contacts.CONTENT_URI), 0);
                    }
                });
                break;
            // 所在区域
            case R.id.ll_choose_area:
                openAreaDialog();
                break;
            case R.id.tv_area:
                openAreaDialog();
            default:
                break;
        }
    }

    /**
     * Builds a new dialog each time and stores it in the field, so getAddressList fills the most
     * recent one. The dialog is shown first, then mPositon is reset to "3" and the top-level list
     * is requested with id "0".
     */
    private void openAreaDialog() {
        dialog = new AddressSelectDialog(mContext);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String position, String id, String name) {
                mPositon = position;
                mPresenter.getRegionList(id);
                // Only positions "4" and "5" record a name. Every pick still updates mPositon and
                // loads the next list.
                if("4".equals(position)){
                    address1 = name;
                }else if("5".equals(position)){
                    address2 = name;
                }
            }

            @Override
            public void onSelected(String cityId, String address) {
                // The class qualifier is needed because the parameter cityId shadows the field.
                AddNewAddressActivity.this.cityId = cityId;
                address3 = address;
                tvArea.setText(address1 + " " + address2 + " " + address3);
                tvArea.setTextColor(Color.DKGRAY);
                dialog.dismiss();
            }
        });
        dialog.show();
        mPositon = "3";
        mPresenter.getRegionList("0");
    }


    Intent mIntent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is treated as a contact pick; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            // On API 23 and later both branches still call getUserInfo. The only difference is
            // that the picked data is also kept in mIntent when the permission is not granted.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkSelfPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    mIntent = data;
                    getUserInfo(data);
                } else {
                    getUserInfo(data);
                }
            } else {
                getUserInfo(data);
            }
        }
    }


    private String username;
    private String usernumber;

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void getUserInfo(Intent data) {
        ContentResolver cr = getContentResolver();// 获得内容解析者
        // managedQuery leaves the cursor's lifecycle to the activity, which is why only the phones
        // cursor from ContentResolver is closed below.
        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
        cursor.moveToFirst();
        username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        // 获取联系人ID
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        Cursor phones = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        while (phones.moveToNext()) {
            usernumber = phones.getString(phones
                    .getColumnIndex(Phone.NUMBER));
            etName.setText(username);
            etPhone.setText(usernumber.replace(" ",""));
        }
        phones.close();

    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before super.onPause, while the field is still attached to the
        // visible window.
        hideSoftInput(etPhone);
        super.onPause();
    }

    /**
     * PermissionsDispatcher calls this for READ_CONTACTS. The dialog lets the user either continue
     * the permission request or cancel it.
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showAllowRead(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("读取联系人权限")
                .setPositiveButton("确定", (dialog, which) -> {
                    request.proceed();//可以再次提示用户给予权限，如果勾选了不再提示就不行了
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    request.cancel(); // 取消不开启允许权限
                }).show();
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    void showDeniedForContact() {
        Toast.makeText(this, "拒绝", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void showNeverAskForContact() {
        Toast.makeText(this, "不再询问", Toast.LENGTH_SHORT).show();
    }


    /**
     * Every item becomes a City tagged with the level current when the answer arrives, and the
     * dialog's list is replaced. openAreaDialog must have run first so that dialog is not null.
     */
    @Override
    public void getAddressList(AddressListBean.DataBean DataBean) {
        ArrayList<City> cities = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean shItemsBean : DataBean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(shItemsBean.getSh_id());
            city.setName(shItemsBean.getSh_name());
            cities.add(city);
        }
        dialog.setCities(cities);

    }

    /**
     * Shows a confirmation toast and closes the screen.
     */
    @Override
    public void addAddressSuccess(AddResultBean.DataBean bean) {
        showToast("添加地址成功");
        Observable.just("s").delay(2, TimeUnit.SECONDS)
                .subscribe(s -> finish());
        finish();
    }

    @Override
    public void addAddressFailed(String ms) {
        showToast(ms);
    }
}
