/*
 * Lets the user record return shipping for an after-sale item. It loads courier options on
 * creation, lets the user pick one in a ShipmentDialog, and reads the tracking number typed in
 * etNo. It submits both with the product_id taken from the bundle. The courier list arrives
 * asynchronously through showShipmnets, and showSuccess shows the server message as a toast and
 * closes the screen.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.bean.ShipmentsBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.AddReturnLogistContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.AddReturnLogistPresenter;

import java.util.List;

public class AddReturnLogistActivity extends BaseActivity<AddReturnLogistPresenter> implements AddReturnLogistContract.View {
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String product_id;
    private ShipmentDialog shipmentDialog;
    /**
     * Null until showShipmnets delivers the courier list; the dialog receives whatever this holds
     * when the chooser is tapped.
     */
    List<ShipmentsBean.DataBean> list;
    /**
     * Set only by the dialog's confirm callback; an empty or null value blocks submission.
     */
    private String companyName;
    private String shipment_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlogist);
        ButterKnife.bind(this);
        product_id = getBundleString("product_id");
        // Requests the courier list up front; its result arrives in showShipmnets.
        mPresenter.getShipmentItems();

    }

    @OnClick({R.id.rl_choose, R.id.tv_confirm, R.id.ll_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // A new dialog is built on each tap, so it uses the list as it stands at that
                // moment.
                shipmentDialog = new ShipmentDialog(mContext, list);
                shipmentDialog.setOnConfirmListener(new ShipmentDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String shipments) {
                        companyName = shipments;
                        tvReason.setText(shipments);
                    }
                });
                shipmentDialog.show();
                break;
            case R.id.tv_confirm:
                // Checks run in order: courier first, then the trimmed tracking number. The first
                // missing value shows its toast and stops the submit.
                if(TextUtils.isEmpty(companyName)) {
                    showToast("请选择快递公司");
                    return;
                }
                shipment_id = etNo.getText().toString().trim();
                if(TextUtils.isEmpty(shipment_id)) {
                    showToast("请填写物流单号");
                    return;
                }
                mPresenter.setAfterSalesShipment(companyName, product_id, shipment_id);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard tied to etPhone before the activity leaves the foreground.
        hideSoftInput(etPhone);
        super.onPause();
    }

    @Override
    public void showShipmnets(List<ShipmentsBean.DataBean> datas) {
        this.list = datas;
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
        finish();
    }
}
