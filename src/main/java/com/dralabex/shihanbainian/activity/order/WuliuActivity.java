/*
 * Shows the delivery progress of an order. onCreate binds the views and starts getDeliveryInfo
 * with the values from getArrayAction(). It shows the first of those values as the order number
 * and attaches a QuickAdapter over the shared list. A successful reply fills in the company and
 * tracking number, appends the delivery steps to that same list and notifies the adapter. convert
 * then styles each step by its index in the list.
 */
package com.dralabex.shihanbainian.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Delivery;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.view.FullyLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

//物流详情页面
public class WuliuActivity extends BaseActivity {
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_wuliu_num)
    TextView tvWuliuNum;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private QuickAdapter adapter;
    /**
     * Shared by reference with the adapter, so adding to it and then calling notifyDataSetChanged
     * updates the RecyclerView.
     */
    private List<Delivery.DeliveryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu);
        ButterKnife.bind(this);
        // The success callback calls adapter.notifyDataSetChanged(), so it depends on adapter,
        // which is assigned only a few lines below.
        getDeliveryInfo();
        // getArrayAction() must hold at least one element, which is shown as the order number and
        // also sent with the request.
        tvOrderNum.setText(getArrayAction()[0]);
        rcv.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        adapter = new QuickAdapter(list);
        rcv.setAdapter(adapter);
    }

    private void getDeliveryInfo() {
        getApiData().ShowDialog(null);
        getApiData().getDeliveryInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Delivery> single = gson.fromJson(result, new TypeToken<SingleModle<Delivery>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    if (single.getData() != null) {
                        tvCompany.setText(single.getData().getExpresscompany());
                        tvWuliuNum.setText(single.getData().getExpressnumber());
                        // Appends without clearing, so a second successful call would show every
                        // step twice.
                        list.addAll(single.getData().getDelivery());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, getArrayAction());
    }

    class QuickAdapter extends BaseQuickAdapter<Delivery.DeliveryBean, BaseViewHolder> {
        /**
         * The same list object the activity fills, used in convert to find each item's index.
         */
        private List<Delivery.DeliveryBean> list;

        public QuickAdapter(List<Delivery.DeliveryBean> data) {
            super(R.layout.item_wuliu, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Delivery.DeliveryBean deliveryBean) {
            baseViewHolder.setText(R.id.tv_wuliu_describe, deliveryBean.getRemark());
            baseViewHolder.setText(R.id.tv_time, deliveryBean.getDatetime());
            TextView tvWuliuDescribe = baseViewHolder.getView(R.id.tv_wuliu_describe);
            ImageView ivRedCar = baseViewHolder.getView(R.id.iv_red_car);
            ImageView ivRoundDot = baseViewHolder.getView(R.id.iv_round_dot);
            // This holder position is only logged. The styling below uses the index from
            // list.indexOf instead.
            int baseViewHolderPosition = baseViewHolder.getPosition();
            Log.e("position", "baseViewHolderPosition=" + baseViewHolderPosition);
            // indexOf returns the first match by equals, so two equal steps would both get the
            // first one's index.
            int position = list.indexOf(deliveryBean);
            Log.e("position", "position=" + position);

            // Only the last step in the list gets the red car icon and red text. Every other step
            // gets a dot and gray text.
            if (position == list.size() - 1) {
                ivRedCar.setVisibility(View.VISIBLE);
                ivRoundDot.setVisibility(View.GONE);
                tvWuliuDescribe.setTextColor(getResources().getColor(R.color.mainRed));
            } else {
                ivRedCar.setVisibility(View.GONE);
                ivRoundDot.setVisibility(View.VISIBLE);
                tvWuliuDescribe.setTextColor(getResources().getColor(R.color.mainGray));
            }
            // Index 0 hides the dash line and view_zanwei. For example, with 3 steps: index 0 has
            // a dot and no line, index 1 has a dot and a line, and index 2 has the car and a line.
            if (position == 0) {
                baseViewHolder.getView(R.id.iv_dash_line).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.view_zanwei).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.iv_dash_line).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.view_zanwei).setVisibility(View.VISIBLE);
            }
        }
    }
}
