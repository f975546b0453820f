/*
 * Shows the partner settings screen: it writes the expiry text from the bundle's "day" value and,
 * when the certificate row is tapped, opens a certificate dialog filled from five further bundle
 * values. The back row closes the screen.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.contract.CertificateDialog;

public class PartnerSettingActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_arrow_info)
    ImageView ivArrowInfo;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_setting);
        ButterKnife.bind(this);

        // Appends the fixed suffix meaning "days until expiry" to whatever getBundleString returns
        // for "day", so a value of 30 shows as 30 followed by that suffix.
        tvDate.setText(getBundleString("day") + "天后到期");

    }

    /**
     * One handler serves both bound rows and picks the action by view id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_certificate})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_certificate:
                // The five bundle keys are read at tap time, not on creation, and passed in this
                // exact order to the dialog's constructor.
                new CertificateDialog(this, getBundleString("name"), getBundleString("img"), getBundleString("bg"), getBundleString("url"),
                        getBundleString("num_code")).show();
                break;
        }
    }
}
