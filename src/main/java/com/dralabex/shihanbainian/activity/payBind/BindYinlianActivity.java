/*
 * Fills in a bank-card binding form and sends it to the server. The bank can be picked from a
 * drop-down PopupWindow that is built once on first use and reused afterwards. That popup writes
 * the chosen name into etBank and flips ivArrow up or down as it opens and closes. Pressing
 * confirm runs the checks in onClick, and only when all pass does bindBank send the request.
 * bindBank parses the reply to decide between a toast and closing the screen.
 */
package com.dralabex.shihanbainian.activity.payBind;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.CommenBean;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.Validator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

/**
 * Card binding form. It checks the bank, holder name, card number and phone, then submits them. On
 * success it posts Config.PayBind on EventBus and closes.
 */
public class BindYinlianActivity extends BaseActivity {

    /**
     * Each name becomes one popup row, with a 1px divider before every row except the first, so 14
     * names give 14 rows and 13 dividers.
     */
    private static String[] banks = {"建设银行", "工商银行", "农业银行", "招商银行", "中国银行",
            "中信银行", "兴业银行", "邮储银行", "平安银行", "浦发银行", "民生银行", "光大银行", "广发银行", "交通银行"};
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_cellphone)
    EditText etCellphone;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.et_bank)
    EditText etBank;
    /**
     * Created on the first tap of llBank and kept for later taps, so the bank list is built only
     * once per activity.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_yinlian);
        // Binding must follow setContentView, since the lookups search the inflated layout, and
        // the annotated fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * 显示银行选择popupwindow
     */
    private void showPopWindow() {
        // After the first build, later calls skip straight to showing the existing window.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_video_category, null);
            // llBank's measured width is captured once and shared by the container, dividers and
            // rows, so the list lines up with the row it drops from; later size changes of llBank
            // are not picked up.
            final int width = llBank.getMeasuredWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout ll_container = (LinearLayout) popView.findViewById(R.id.ll_category_container);
            ll_container.setLayoutParams(layoutParams);
            for (int i = 0; i < banks.length; i++) {
                if (i != 0) {
                    View view = new View(this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
                    view.setBackgroundColor(0xffeeeeee);
                    ll_container.addView(view);
                }
                TextView textView = new TextView(this);
                textView.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_23_dip)));
                textView.setTextColor(getResources().getColor(R.color.mainGray));
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
                // A final copy lets each row's listener capture its own bank name instead of the
                // loop index.
                final String bank = banks[i];
                textView.setText(bank);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etBank.setText(bank);
                        popupWindow.dismiss();
                    }
                });
                ll_container.addView(textView);
            }
            popupWindow.setContentView(popView);
            // Every way the popup closes, whether a row pick, an outside tap or back, restores the
            // down arrow.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivArrow.setImageResource(R.mipmap.arrow_down_dark);
                }
            });
        }
        // Opens below llBank, and the arrow is flipped up on each show to match the onDismiss
        // reset.
        popupWindow.showAsDropDown(llBank);
        ivArrow.setImageResource(R.mipmap.arrow_up_dark);
    }

    private void bindBank() {
        getApiData().ShowDialog(null);
        // The request takes the literal "3" first, then name, card number, phone and bank, which
        // is not the order the fields are checked in onClick.
        getApiData().getBindbankEdit(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // A TypeToken keeps the generic argument, so getData() comes back as a CommenBean
                // rather than an untyped map.
                SingleModle<CommenBean> single = gson.fromJson(result, new TypeToken<SingleModle<CommenBean>>() {
                }.getType());
                // A server-reported error is shown as is; otherwise the data's own success flag
                // decides between closing and a retry toast.
                if (single.isError()) setToastShow(single.getError());
                else {
                    boolean isSuccess = single.getData().isSuccess();
                    if (isSuccess) {
                        // Subscribers get Config.PayBind before this screen finishes.
                        EventBus.getDefault().post(Config.PayBind);
                        finish();
                    } else {
                        // On a failed bind the screen stays open with every field intact, so the
                        // user can resubmit.
                        setToastShow("绑定失败，请重试");
                    }
                }
            }
        }, "3", getText(etName), getText(etCardNum), getText(etCellphone), getText(etBank));
    }

    @OnClick({R.id.ll_bank, R.id.btn_confirm})
    public void onClick(View view) {
        // Both ids reach this method through the listeners attached by the view binder.
        switch (view.getId()) {
            case R.id.ll_bank:
                showPopWindow();
                break;
            case R.id.btn_confirm:
                // Checks run in order bank, name, card number, phone; the first failing check
                // toasts and breaks, so only one message shows and no request is sent.
                String bank = getText(etBank);
                if (TextUtils.isEmpty(bank)) {
                    setToastShow("请选择银行或手动输入");
                    break;
                }
                // A non-empty bank that is typed in still has to pass Validator.isChinese, the
                // same rule applied to a name picked from the list.
                if (!Validator.isChinese(bank)) {
                    setToastShow("请输入正确的银行名称");
                    break;
                }
                String name = getText(etName);
                if (TextUtils.isEmpty(name)) {
                    setToastShow("请填写持卡人姓名");
                    break;
                }
                if (!Validator.isChinese(name)) {
                    setToastShow("请输入真实姓名");
                    break;
                }
                // Emptiness and format are checked separately so an empty field gets its own
                // message before Validator.checkBankCard runs.
                if (TextUtils.isEmpty(getText(etCardNum))) {
                    setToastShow("请填写银行卡号");
                    break;
                }
                if (!Validator.checkBankCard(getText(etCardNum))) {
                    setToastShow("请输入正确的银行卡卡号");
                    break;
                }
                if (TextUtils.isEmpty(getText(etCellphone))) {
                    setToastShow("请填写手机号");
                    break;
                }
                if (!Validator.isMobile(getText(etCellphone))) {
                    setToastShow("请输入正确的手机号");
                    break;
                }
                // Reached only after all eight checks pass.
                bindBank();
                break;
        }
    }
}
