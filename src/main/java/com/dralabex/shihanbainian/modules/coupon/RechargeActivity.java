/*
 * Screen for redeeming a card by its number: the user types the number or scans a QR code, and the
 * recharge button sends the trimmed text to the presenter. The button becomes clickable, with a
 * red background, once the field holds a character, and goes back to grey when the field is
 * emptied. Scanning first asks for the camera permission, then opens the capture screen with
 * request code 111, and the scanned text fills the field. Presenter results are shown in a
 * ToastDialog.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ToastDialog;
import com.dralabex.shihanbainian.modules.coupon.contract.RechargeContract;
import com.dralabex.shihanbainian.modules.coupon.contract.RechargePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    RxPermissions rxPermissions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, because setting the @OnClick listener through
        // setOnClickListener makes the view clickable again.
        tvRecharge.setClickable(false);
        rxPermissions = new RxPermissions(this);

        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, even spaces only, so the trimmed number
                // sent at tv_recharge can still be empty.
                if (s.length() >= 1) {
                    tvRecharge.setClickable(true);
                    tvRecharge.setBackgroundResource(R.drawable.coner_red);

                } else {
                    tvRecharge.setClickable(false);
                    tvRecharge.setBackgroundResource(R.drawable.coner_grey);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_cancel, R.id.iv_scan, R.id.tv_recharge})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                hideSoftInput(etCardNum);
                finish();
                break;
            case R.id.iv_scan:
                //权限
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {// will emit 1 Permission object
                    if (permission.granted) {
                        // `permission.name` is granted !
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        // The request code 111 must match the check in onActivityResult.
                        getActivity().startActivityForResult(intent, 111);

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                    }
                });

                break;
            case R.id.tv_recharge:
                mPresenter.bupiaoRecharge(etCardNum.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here; only the null checks on the returned data and its extras
        // stop an empty result.
        if (requestCode == 111) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text, and 2 means parsing failed. substring(9)
            // drops the first nine characters; a 15-character result keeps its last 6. A missing
            // result, or one shorter than 9 characters, is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result != null && result.length() >= 9) {
                    etCardNum.setText(result.substring(9));
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onSuceess() {
        // Shows a ToastDialog with the flag "1" and no text; onFailed passes "0" and the server's
        // message instead.
        new ToastDialog(RechargeActivity.this, "1", "").show();

    }

    @Override
    public void onFailed(String desc) {
        new ToastDialog(RechargeActivity.this, "0", desc).show();
    }
}
