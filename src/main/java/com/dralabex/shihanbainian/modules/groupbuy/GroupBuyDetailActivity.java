/*
 * Loads one group-buy order by the "order_no" bundle string through an RxJava Retrofit call on the
 * io scheduler, then binds the product, label, team size and end time on the main thread. The
 * loaded DataBean is kept in a field and gates every click except back; those clicks open the
 * product, a member dialog or a share dialog. The request's Disposable lives from onCreate to
 * onDestroy.
 */
package com.dralabex.shihanbainian.modules.groupbuy;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One group-buy order ("order_no"): the product, the team state and members, and sharing the team
 * so others can join.
 */
public class GroupBuyDetailActivity extends BaseActivity {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_older)
    TextView tvPriceOlder;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_label_text)
    TextView tvLabelText;
    @BindView(R.id.tv_team_number)
    TextView tvTeamNumber;
    @BindView(R.id.tv_end_at)
    TextView tvEndAt;
    /**
     * Null until a successful response arrives; onClick reads it for every action except back.
     */
    private GroupBuyDetailBean.DataBean dataBean;
    /**
     * Kept so that onDestroy can cancel the request, which stops a late response from binding
     * views of a finished screen.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_detail);
        ButterKnife.bind(this);
        disposable = RetrofitUtil.getInstance().getGroupBuyDetail(getBundleString("order_no"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Data is shown only when the code equals "0" and data is present; any other
                    // response shows its message in a toast instead.
                    if ("0".equals(bean.getCode()) && bean.getData() != null) {
                        showData(bean.getData());
                    } else {
                        showToast(bean.getMsg());
                    }
                }, new ThrowableConsumer());
    }

    private void showData(GroupBuyDetailBean.DataBean data) {
        dataBean = data;
        GroupBuyDetailBean.DataBean.ShProductBean product = data.getSh_product();
        if (product != null) {
            // Picasso rejects an empty path, so the load is skipped for null or empty images and
            // the view keeps its current drawable.
            if (!TextUtils.isEmpty(product.getSh_image())) {
                App.picasso.load(product.getSh_image()).fit().into(ivGoods);
            }
            tvName.setText(product.getSh_name());
            tvPrice.setText("¥" + product.getSh_show_price());
            tvPriceOlder.setText("¥" + product.getSh_line_price());
            // Setting the flags replaces the view's paint flags with strike-through plus
            // anti-aliasing, so the old price is drawn crossed out.
            tvPriceOlder.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        tvLabelTitle.setText(data.getSh_label_title());
        tvLabelText.setText(data.getSh_label_text());
        // The team size is used as given and followed by a fixed suffix; for example, "3" gives
        // "3人团".
        tvTeamNumber.setText(data.getSh_product_team_number() + "人团");
        tvEndAt.setText(data.getSh_end_at());
    }

    @OnClick({R.id.rl_back, R.id.ll_goods, R.id.ll_members, R.id.tv_share})
    void onClick(View v) {
        // Back is handled before the null check, so it works even before the data loads or after
        // loading fails.
        if (v.getId() == R.id.rl_back) {
            finish();
            return;
        }
        // The other entries need the order's data.
        if (dataBean == null) return;
        switch (v.getId()) {
            case R.id.ll_goods:
                // Opens the product page with the product id under "id", the same key
                // NewGoodPagerAdapter uses for GoodsDetailActivity.
                startActivitry(GoodsDetailActivity.class, new String[][]{{"id", dataBean.getSh_product_id()}});
                break;
            case R.id.ll_members:
                // The member dialog opens only for a non-null, non-empty customer list; otherwise
                // the tap does nothing.
                if (dataBean.getSh_customer() != null && !dataBean.getSh_customer().isEmpty()) {
                    new GroupMemberDialog(dataBean.getSh_customer(), mContext).show();
                }
                break;
            case R.id.tv_share:
                GroupBuyDetailBean.DataBean.ShShareDataBean share = dataBean.getSh_share_data();
                if (share == null) return;
                // The dialog is stored in the shareDialog field and gets a fresh listener before
                // show(); a null share block has already ended the tap just above.
                shareDialog = new ShareDialog(mContext, share.getSh_url(), share.getSh_image(), share.getSh_title(), share.getSh_desc());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
                shareDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the subscription before the views are torn down.
        // The disposable is set in onCreate, so it exists by this point.
        disposable.dispose();
        super.onDestroy();
    }
}
