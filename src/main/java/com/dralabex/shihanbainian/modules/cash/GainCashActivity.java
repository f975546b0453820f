/*
 * Form for requesting a cash withdrawal to an Alipay account from the current balance. onCreate
 * shows the balance passed in the bundle, pre-fills the real name and ID number from Config, masks
 * the mobile number in the code field's hint, and limits the amount to two decimals. To request a
 * verification code, the user goes through a slider captcha when Config.SLIP_PAGE is "1" and
 * otherwise goes straight to the presenter; the presenter's callbacks start a 60-second countdown
 * or re-enable the button. Apply checks the fields in a fixed order, asks for confirmation in a
 * dialog, then submits through the presenter; on success the screen returns result code 103.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.GainCashDialog;
import com.dralabex.shihanbainian.modules.cash.contract.GainCashContract;
import com.dralabex.shihanbainian.modules.cash.contract.GainCashPresenter;
import com.dralabex.shihanbainian.modules.personal.ModifyPwdActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.CaptchaUtil;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

public class GainCashActivity extends BaseActivity<GainCashPresenter> implements GainCashContract.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.et_pay_account)
    EditText etPayAccount;

    @BindView(R.id.et_pay_name)
    EditText etPayName;

    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_apply_money)
    EditText etApplyMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_get_yan)
    TextView tvGetYan;
    /**
     * Balance string from the bundle. It is shown, used by "withdraw all", and parsed with
     * Double.valueOf as the upper limit, so it must hold a number.
     */
    String amount;
    /**
     * These four values are stored in fields during apply so that the dialog's confirm callback
     * later sends exactly what was checked.
     */
    String account;
    String account_name;
    String captcha;
    String password;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_personal_id)
    EditText etPersonalId;
    /**
     * Page address from the bundle, opened by the "know more" link.
     */
    String url;
    CaptchaUtil captchaUtil;
    /**
     * Kept so onDestroy can stop a countdown that is still running.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_cash);
        ButterKnife.bind(this);

        amount = getBundleString("amount");
        url = getBundleString("url");
        tvMoney.setText("余额¥" + amount);

        if (!TextUtils.isEmpty(Config.REAL_NAME)) {
            etTrueName.setText(Config.REAL_NAME);
        }

        if (!TextUtils.isEmpty(Config.ID_CARD_NO)) {
            etPersonalId.setText(Config.ID_CARD_NO);
        }

        if (TextUtils.isEmpty(Config.CUSTOMER.getSh_mobile())) {
            // Without a mobile number the hint is blank.
            etVerify.setHint("");
        } else {
            // Any run of 11 digits keeps its first three and last four, e.g. "12345678901" becomes
            // "123****8901"; input without such a run is left unchanged.
            etVerify.setHint(Config.CUSTOMER.getSh_mobile()
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        //设置小数点位数
        etApplyMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String dValue = dest.toString();
                int num = 2;
                if (dValue.contains(".")) {
                    int point = dValue.indexOf(".");
                    if((dend - point) >= num + 1){
                        return "";
                    }
                }
                return null;
            }
        }});

        etApplyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone "." is cleared so the amount cannot start with a bare point. The setText
                // call fires this watcher again with "", which does not match, so it does not
                // loop.
                if(".".equals(charSequence.toString())){
                    etApplyMoney.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        captchaUtil = new CaptchaUtil(mContext);
        captchaUtil.setCaptchaListerner(new CaptchaUtil.CaptchaListerner() {
            @Override
            public void onSuccess(String token) {
                tvGetYan.setClickable(false);
                mPresenter.getCaptcha(Config.CUSTOMER.getSh_mobile(), "withdraw", token);
            }

            @Override
            public void onFailed() {

            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_know, R.id.tv_get_yan
            , R.id.tv_all_money, R.id.tv_apply, R.id.tv_setting
    })
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                hideSoftInput(etApplyMoney);
                finish();
                break;
            case R.id.tv_know:
                startActivitry(QualifyDetailActivity.class,new String[][]{
                        {"url", url}
                });
                break;
            case R.id.tv_all_money:
                // Copies the full balance string into the amount field.
                etApplyMoney.setText(amount);
                break;
            case R.id.tv_get_yan:
                // With the slider turned off, the code is requested with an empty token.
                if("1".equals(Config.SLIP_PAGE)){
                    captchaUtil.start();
                }else{
                    tvGetYan.setClickable(false);
                    mPresenter.getCaptcha(Config.CUSTOMER.getSh_mobile(), "withdraw", "");
                }

                break;
            case R.id.tv_setting:
                startActivitry(ModifyPwdActivity.class, (String[][]) null);
                break;
            case R.id.tv_apply:
                // The checks run in order and stop at the first failure, showing a toast for that
                // field only: account, account name, code, password, amount, ID number, real name.
                account = etPayAccount.getText().toString().trim();
                if(TextUtils.isEmpty(account)) {
                    showToast("支付宝账号不能为空");
                    return;
                }
                account_name = etPayName.getText().toString().trim();
                if(TextUtils.isEmpty(account_name)) {
                    showToast("支付宝姓名不能为空");
                    return;
                }
                captcha = etVerify.getText().toString().trim();
                if(TextUtils.isEmpty(captcha)) {
                    showToast("验证码不能为空");
                    return;
                }
                password = etPwd.getText().toString().trim();
                if(TextUtils.isEmpty(password)) {
                    showToast("登录密码不能为空");
                    return;
                }


                final String money = etApplyMoney.getText().toString().trim();
                if(TextUtils.isEmpty(money)) {
                    showToast("金额不能为空");
                    return;
                }

                // Parsed fresh on each comparison; e.g. "0.5" is below the 1 元 minimum, and "1."
                // parses as 1.0 and passes.
                if(Double.valueOf(money) < 1) {
                    showToast("提现金额不能小于1元");
                    return;
                }

                // The amount may equal the balance but not exceed it, so "withdraw all" always
                // passes this check.
                if(Double.valueOf(money) > Double.valueOf(amount)) {
                    showToast("提现金额不能大于余额");
                    return;
                }

                final String peopleCardId = etPersonalId.getText().toString().trim();
                // Only emptiness and a minimum of 15 characters are checked here; the characters
                // themselves are not.
                if(TextUtils.isEmpty(peopleCardId) || peopleCardId.length() < 15) {
                    showToast("身份证格式不正确");
                    return;
                }

                final String trueName = etTrueName.getText().toString().trim();
                // Whatever StringUtils.matchName rejects stops the submit.
                if(!StringUtils.matchName(trueName)) {
                    showToast("姓名格式不正确");
                    return;
                }

                GainCashDialog gainCashDialog = new GainCashDialog(mContext,
                        "请仔细核对支付宝账户及提现金额，申请提交后不能撤回。如有疑问请联系客服。",
                        "暂不提现", "确定提现");
                // A final reference that the anonymous listener captures so either button can
                // dismiss the dialog.
                final GainCashDialog finalGainCashDialog = gainCashDialog;
                gainCashDialog.setOnChooseListerner(new GainCashDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                        finalGainCashDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        // The dialog is dismissed straight after the request is sent; the outcome
                        // comes back later through applySuccess or applyFailed.
                        mPresenter.balanceCashAdd(account, account_name,
                                money,
                                captcha,
                                password,
                                trueName,
                                peopleCardId);
                        finalGainCashDialog.dismiss();
                    }
                });
                gainCashDialog.show();
                break;
        }
    }

    @Override
    public void applySuccess() {
    	// Result code 103 tells the caller that a withdrawal was submitted.
    	setResult(103);
        finish();
    }

    @Override
    public void applyFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void getCaptchaSuccess() {
        tvGetYan.setBackgroundResource(R.drawable.bg_gray_coner);
        tvGetYan.setTextColor(0xffc1c1c1);
        // Counts down 60 s in 1 s ticks. Integer division drops the fraction, so 59,980 ms left
        // shows "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetYan.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and gets back its orange
                // look and label.
                tvGetYan.setClickable(true);
                tvGetYan.setBackgroundResource(R.drawable.bg_orange_coner);
                tvGetYan.setTextColor(0xffffffff);
                tvGetYan.setText("获取验证码");
            }

        }.start();
    }

    @Override
    public void getCaptchaFailed() {
        // Re-enables the button that was disabled when the code was requested, so the user can try
        // again.
        tvGetYan.setClickable(true);
        showToast("获取验证码失败");
    }

    @Override
    public void getCaptchaFailed(String msg) {
        tvGetYan.setClickable(true);
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
