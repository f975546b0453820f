/*
 * Lets the user choose between two after-sale request screens for one product, forwarding the
 * product_id and update extras it was started with. When state equals "dfk", the rl_tuihuo row is
 * hidden, leaving only the ReturnMoneyActivity path. The activity also publishes itself in a
 * static field on creation.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;

public class ChooseAfterSaleActivity extends BaseActivity {
    /**
     * Set on every onCreate and never cleared here, so it points at the most recently created
     * instance.
     */
    public static ChooseAfterSaleActivity instance;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_tuihuo)
    RelativeLayout rlTuihuo;
    @BindView(R.id.rl_tuikuan)
    RelativeLayout rlTuikuan;
    String product_id;
    private String state;
    private String update;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_choose_after_sale);
        ButterKnife.bind(this);
        product_id = getBundleString("product_id");
        state = getBundleString("state");
        update = getBundleString("update");
        // The literal is the receiver of equals, so a null state simply leaves the row visible.
        if ("dfk".equals(state)){
            rlTuihuo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back,R.id.rl_tuikuan,R.id.rl_tuihuo})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_tuikuan:
                // Both target screens receive the same two extras, passed on unchanged.
                startActivitry(ReturnMoneyActivity.class,new String[][]{{"product_id",product_id},{"update",update}});
                break;
            case R.id.rl_tuihuo:
                startActivitry(ReturnGoodsActivity.class,new String[][]{{"product_id",product_id},{"update",update}});
                break;
        }

    }
}
