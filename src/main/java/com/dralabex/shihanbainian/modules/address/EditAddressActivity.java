/*
 * Edits one saved delivery address. The record arrives as the serializable "bean" extra and fills
 * the form, and the fields areaId, address, uname and uphone hold what will be submitted. The area
 * dialog works one level at a time. Each pick calls getRegionList with the picked id, and the list
 * that reaches getAddressList becomes City entries tagged with the level in mPositon and handed
 * back to the dialog. Picking a contact fills the name and phone, saving validates the form and
 * calls updateAddress, and a successful update closes the screen.
 */
package com.dralabex.shihanbainian.modules.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.address.bean.AddressListBean;
import com.dralabex.shihanbainian.modules.address.bean.City;
import com.dralabex.shihanbainian.modules.address.bean.UpdateAddressBean;
import com.dralabex.shihanbainian.modules.address.contract.EditAddressContract;
import com.dralabex.shihanbainian.modules.address.contract.EditAddressPresenter;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import permissions.dispatcher.NeedsPermission;

/**
 *
 * <p>编辑收货地址</p>
 */
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tag_area)
    TextView tagArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tag_tel)
    TextView tagTel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tag_default)
    TextView tagDefault;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_choose_area)
    LinearLayout llChooseArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    // 联系人姓名
    String uname;
    // 联系人手机号
    String uphone;
    // 保存地址时的省市区
    String address1,address2,address3;
    // 提交保存地址时的详细地址
    String address;
    /**
     * Id of the lowest-level region sent on save; it starts from the record and changes only when
     * the dialog reports a final pick.
     */
    private String areaId;
    private String username,usernumber;
    /**
     * Level tag copied onto every City built in getAddressList; it is reset to "3" for the
     * top-level list and otherwise follows the position the dialog reports.
     */
    private String mPositon = "3";
    private AddressSelectDialog dialog;
    /**
     * The record being edited; the switch writes its default flag, and its id and flag go out with
     * the update.
     */
    private AddressBean.DataBean.ShItemsBean itemsBean;
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        ButterKnife.bind(this);
        tvTitle.setText("编辑收货地址");

        // Every line below reads from this record, so callers must put it under the "bean" key.
        itemsBean = (AddressBean.DataBean.ShItemsBean) getIntent().getSerializableExtra("bean");

        etName.setText(itemsBean.getSh_full_name());
        etAddressDetail.setText(itemsBean.getSh_address());
        etPhone.setText(itemsBean.getSh_mobile());
        // Stored province, city and area joined with single spaces; this text stays until the
        // dialog reports a final pick.
        tvArea.setText(itemsBean.getSh_province() + " " +itemsBean.getSh_city()
                + " " + itemsBean.getSh_area());

        rxPermissions = new RxPermissions(this);

        // The switch writes "1" or "0" straight into the record, so the flag sent on save always
        // matches what the switch shows.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    itemsBean.setSh_is_default("1");
                } else {
                    itemsBean.setSh_is_default("0");
                }
            }
        });
        // Seeds the submit fields from the record so saving works even when the area is never
        // re-picked.
        areaId = itemsBean.getSh_area_id();
        address = itemsBean.getSh_address();
        uname = itemsBean.getSh_full_name();
        uphone = itemsBean.getSh_mobile();
        // Any value other than "1", including null, shows the switch as off.
        if ("1".equals(itemsBean.getSh_is_default())) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
    }

    @Override
    protected void onPause() {
        hideSoftInput(etPhone);
        super.onPause();
    }

    @OnClick({R.id.rl_back, R.id.tv_save, R.id.rl_right, R.id.ll_choose_area, R.id.tv_area})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_area:
                openAreaDialog();
                break;
            case R.id.tv_save:
                // Save re-reads and trims all three text fields, overwriting the seeded values.
                address = etAddressDetail.getText().toString().trim();
                uname = etName.getText().toString().trim();
                uphone = etPhone.getText().toString().trim();
                // Checks run in order (address, area, name, phone) and only the first failure is
                // shown; for example "abcd" has length 4 and is rejected.
                if (TextUtils.isEmpty(address) || address.length() < 5) {
                    showToast("地址不能少于5个字符");
                    return;
                }

                if (TextUtils.isEmpty(areaId)) {
                    showToast("请选择地区");
                    return;
                }

                if (TextUtils.isEmpty(uname)) {
                    showToast("请填写收货人");
                    return;
                }
                // Only a number accepted by StringUtils.isPhoneNum reaches the presenter, with the
                // record id, area id, address, default flag, name and phone in that order.
                if (StringUtils.isPhoneNum(uphone)) {
                    mPresenter.updateAddress(itemsBean.getSh_id(), areaId, address,
                            itemsBean.getSh_is_default(), uname, uphone);
                } else {
                    showToast("手机号码格式错误");
                    return;
                }

                break;
            case R.id.rl_right:
                // The contact picker opens with request code 0 only when READ_CONTACTS is granted;
                // both kinds of denial just return.
                rxPermissions.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        if (permission.granted) { // 用户已经同意该权限
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 0);
                        } else if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』
                            return;
                        } else { // 用户拒绝了该权限，并且选中『不再询问』
                            return;
                        }
                    }
                });
                break;
            case R.id.ll_choose_area:
                openAreaDialog();
                break;
        }
    }

    private void openAreaDialog() {
        // A new dialog replaces the field each time, so getAddressList always feeds the one most
        // recently opened.
        dialog = new AddressSelectDialog(mContext);
        dialog.setOnSelectListener(new AddressSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(String position, String mId, String name) {
                // 改变数据源 mPresenter.请求数据
                mPositon = position;
                mPresenter.getRegionList(mId);
                // The name picked at level "4" becomes the first part of the shown area and the
                // one at "5" the second.
                if ("4".equals(position)) {
                    address1 = name;
                } else if ("5".equals(position)) {
                    address2 = name;
                }
            }

            @Override
            public void onSelected(String mId, String name) {
                // 地址已经选择完毕
                areaId = mId;
                address3 = name;
                tvArea.setText(address1 +" "+ address2 +" "+ address3);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Every opening starts at level "3" with parent id "0" for the top list.
        mPositon = "3";
        mPresenter.getRegionList("0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, whatever its request code, is read as a contact pick; both
        // branches of the permission check end in getUserInfo.
        if (resultCode == RESULT_OK){
            if (android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.M) {
                int hasLocationPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    getUserInfo(data);
                    return;
                }
            }
            getUserInfo(data);
        }
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void getUserInfo(final Intent data){

        ContentResolver resolver = getContentResolver();
        // The first row of the picked contact gives its display name and id, and that id selects
        // its phone rows.
        Cursor cursor = managedQuery(data.getData(), null, null, null, null);
        cursor.moveToFirst();
        this.username = cursor.getString(cursor.getColumnIndex("display_name"));
        String contactId = cursor.getString(cursor.getColumnIndex("_id"));//获取id
        Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
        // Each phone row overwrites the fields, so the last number wins with spaces stripped, e.g.
        // "138 0000 0000" becomes "13800000000"; with no phone rows the form is left as it was.
        while (phone.moveToNext()) {//遍历 读取数据
            this.usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            etName.setText(username);
            etPhone.setText(usernumber.replace(" ",""));
        }
        phone.close();
    }

    @Override
    public void addAddressFailed(String message) {
        showToast(message);
    }

    @Override
    public void audateAddressSuccess(UpdateAddressBean.DataBean bean) {
        finish();
    }

    @Override
    public void getAddressList(AddressListBean.DataBean bean) {
        // Each region becomes a City whose grade is the level in mPositon when the list arrives.
        ArrayList<City> list = new ArrayList<>();
        for (AddressListBean.DataBean.ShItemsBean item : bean.getSh_items()) {
            City city = new City();
            city.setGrade(mPositon);
            city.setId(item.getSh_id());
            city.setName(item.getSh_name());
            list.add(city);
        }
        dialog.setCities(list);
    }
}
