/*
 * Bottom-sheet dialog that lets the user pick Alipay or WeChat Pay for an order and start the
 * matching pre-pay request. The constructor stores the order data; onCreate shows the total, shows
 * the payment rows listed in the data's module list and keeps the two checkboxes mutually
 * exclusive. The pay button forwards the choice to an OnPayListener supplied by the caller, and
 * onStart sizes and anchors the window.
 */
package com.dralabex.shihanbainian.modules.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.order.beans.PaymentBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class PaymentMethodDialog extends Dialog {
    private Context context;

    private ViewHolder holder;
    private String pay_money;

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    /**
     * Must be set through setOnPayListener before the pay button is tapped, since the click
     * handler calls it without a null check.
     */
    private OnPayListener onPayListener;
    PaymentBean.DataBean dataBean;

    /**
     * Alipay is treated as available from the start and is never turned off; WeChat counts as
     * available only once a module with id "2" is listed.
     */
    private boolean zhbUse = true;
    private boolean wxUse = false;

    public PaymentMethodDialog(@NonNull Context context, PaymentBean.DataBean dataBean) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.pay_money = pay_money;
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_method);
        holder = new ViewHolder(getWindow().getDecorView());
        holder.tvPriceSum.setText("合计：¥ " + dataBean.getSh_should_pay_total());
        // Alipay is preselected, so tapping pay without changing anything requests Alipay.
        holder.checkBoxZfb.setChecked(true);
        // With a null or empty module list neither row is made visible here, so both keep the
        // visibility given in the layout.
        if (dataBean.getSh_payment_module() != null && dataBean.getSh_payment_module().size() > 0) {
            List<PaymentBean.DataBean.ShPaymentModuleBean> sh_payment_module = dataBean.getSh_payment_module();
            for (PaymentBean.DataBean.ShPaymentModuleBean temp : sh_payment_module) {
                if ("1".equals(temp.getSh_id())) {
                    zhbUse = true;
                    holder.rlAlipay.setVisibility(View.VISIBLE);
                }
                if ("2".equals(temp.getSh_id())) {
                    wxUse = true;
                    holder.wxPay.setVisibility(View.VISIBLE);
                }
            }
            // The divider is shown only when exactly two modules are listed, e.g. ids "1" and "2";
            // a single module hides it.
            if (sh_payment_module.size() == 2) {
                holder.viewPayLine.setVisibility(View.VISIBLE);
                holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.checkBoxWx.setChecked(false);
                        }
                    }
                });

                holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.checkBoxZfb.setChecked(false);
                        }
                    }
                });
            } else if (sh_payment_module.size() == 1) {
                holder.viewPayLine.setVisibility(View.GONE);
            }
        }

        // A checkbox keeps only one change listener, so these two replace any set in the
        // two-module branch and keep the boxes exclusive whatever the module count.
        holder.checkBoxZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.checkBoxWx.setChecked(false);
                }
            }
        });

        holder.checkBoxWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.checkBoxZfb.setChecked(false);
                }
            }
        });

        holder.tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box counts only if its method is available, e.g. WeChat checked while
                // no module "2" was listed gives the toast. If both counted, Alipay would be tried
                // first.
                if ((zhbUse && holder.checkBoxZfb.isChecked()) || (wxUse && holder.checkBoxWx.isChecked())) {
                    if (holder.checkBoxZfb.isChecked()) {
                        onPayListener.zfbPrePay();
                    } else if (holder.checkBoxWx.isChecked()) {
                        onPayListener.wxPrePay();
                    }
                } else {
                    showToast("请选择一种付款方式");
                }
            }
        });

        holder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; the listener is not told.
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to start the actual pre-pay request for the chosen method; the
     * dialog itself does not close after either call.
     */
    public interface OnPayListener {
        /**
         * 请求支付宝预支付
         */
        void zfbPrePay();

        /**
         * 请求微信预支付
         */
        void wxPrePay();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full screen width with a transparent background, so
        // only the layout's own content is visible; the animation style plays when it appears.
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }


    /**
     * View references inside the dialog's content, bound by ButterKnife from the decor view when
     * the dialog is created.
     */
    static class ViewHolder {
        @BindView(R.id.checkBox_zfb)
        CheckBox checkBoxZfb;
        @BindView(R.id.checkBox_wx)
        CheckBox checkBoxWx;
        @BindView(R.id.tv_price_sum)
        TextView tvPriceSum;
        @BindView(R.id.tv_pay_now)
        TextView tvPayNow;
        @BindView(R.id.rl_back)
        RelativeLayout rlBack;
        @BindView(R.id.rl_alipay)
        RelativeLayout rlAlipay;
        @BindView(R.id.rl_wxpay)
        RelativeLayout wxPay;
        @BindView(R.id.view_pay_line)
        View viewPayLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the context passed to the constructor rather than the dialog's own.
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
