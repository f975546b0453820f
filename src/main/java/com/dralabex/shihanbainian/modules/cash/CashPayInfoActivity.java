/*
 * Shows the details of one withdrawal record. onCreate inflates the layout, binds the views, reads
 * the record id from the launching bundle and asks the presenter to load it. The presenter answers
 * through showData, which fills the text fields and then hides the rows that the record's status
 * code does not use. The back row closes the screen.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.bean.CashInfoBean;
import com.dralabex.shihanbainian.modules.cash.contract.CashPayInfoContract;
import com.dralabex.shihanbainian.modules.cash.contract.CashPayInfoPresenter;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

public class CashPayInfoActivity extends BaseActivity<CashPayInfoPresenter> implements CashPayInfoContract.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_cash_no)
    TextView tvCashNo;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.ll_verify_time)
    LinearLayout llVerifyTime;
    @BindView(R.id.tv_remit_time)
    TextView tvRemitTime;
    @BindView(R.id.ll_remit_time)
    LinearLayout llRemitTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ll_personal_id)
    LinearLayout llPersonalId;
    @BindView(R.id.tv_personal_id)
    TextView tvPersonalId;

    /**
     * Record id taken from the bundle key "id" and passed unchanged to the presenter.
     */
    String id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pay_info);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // hierarchy; until then every view field is null.
        ButterKnife.bind(this);

        id = getBundleString("id");

        // The request is sent once per creation, and the screen keeps its layout defaults until
        // showData arrives.
        mPresenter.getBalanceCashInfo(id);
    }

    /**
     * Only the back row is wired here, and it just finishes the activity.
     */
    @OnClick({R.id.rl_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void showData(CashInfoBean.DataBean dataBean) {

        tvAccountName.setText(dataBean.getSh_acount_name());
        tvAccountNum.setText(dataBean.getSh_acount());
        tvApplyTime.setText(dataBean.getSh_create_at());
        tvCashNo.setText(dataBean.getSh_cash_no());
        tvRemitTime.setText(dataBean.getSh_done_at());
        tvVerifyTime.setText(dataBean.getSh_verify_at());
        // The formatted amount gets a leading minus and a 元 suffix, so it reads as money going
        // out; if keep2num returns "12.50", the text is "-12.50元".
        tv.setText("-" + StringUtils.keep2num(dataBean.getSh_amount()) + "元");
        tvStatus.setText(dataBean.getSh_status_label());
        tvReason.setText(dataBean.getSh_refuse_resaon());

        // TextUtils.isEmpty treats null and "" the same, so either one hides the whole ID-card row
        // rather than showing an empty value.
        if(!TextUtils.isEmpty(dataBean.getSh_id_card_no())) {
            tvPersonalId.setText(dataBean.getSh_id_card_no());
        } else {
            llPersonalId.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(dataBean.getSh_real_name())) {
            tvRealName.setText(dataBean.getSh_real_name());
        } else {
            llRealName.setVisibility(View.GONE);
        }



        // The status must not be null, because a switch on a null String throws
        // NullPointerException. Codes other than "0" to "4" leave every row visible.
        switch (dataBean.getSh_status()) {
            // Status "0" shows only the apply time: the verify, remit and reason rows are all
            // hidden.
            case "0":
                llRemitTime.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                llVerifyTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                tvVerifyTime.setVisibility(View.GONE);
                break;
            // Status "1" keeps the verify time but hides the remit time and the reason.
            case "1":
                llRemitTime.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                break;
            // Status "2" shows both the verify and remit times and hides only the reason.
            case "2":
                llReason.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                break;
            // Statuses "3" and "4" show the reason but not the remit time.
            case "3":
                llRemitTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                break;
            case "4":
                llRemitTime.setVisibility(View.GONE);
                tvRemitTime.setVisibility(View.GONE);
                // 0xffc40000 is an opaque ARGB red, so code "4" also stands out through its status
                // colour.
                tvStatus.setTextColor(0xffc40000);
                break;
        }
    }
}
